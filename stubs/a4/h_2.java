// Stand-in for the mobile ads SDK's load error: a code and its message (field b).
package a4;

public final class h_2 {
    public final int a;
    public final String b;

    public h_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
