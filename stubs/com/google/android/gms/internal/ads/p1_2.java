// Stand-in for the mobile ads SDK's internal type p1_2, the measurement service. Measurement is
// not part of this build: the service counts as present and records, in order, the calls it is
// given (their names and their call objects or ad unit ids).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class p1_2 {
    public final List<String> names = new ArrayList<>();
    public final List<Object> arguments = new ArrayList<>();

    // Whether measurement is available for this context.
    public boolean e(Context context) {
        return true;
    }

    // Whether calls go to the measurement client directly (d) rather than by name (o).
    public static boolean l(Context context) {
        return true;
    }

    public synchronized void d(String name, Object call) {
        this.names.add(name);
        this.arguments.add(call);
    }

    public synchronized void o(Context context, String adUnitId, String name) {
        this.names.add(name);
        this.arguments.add(adUnitId);
    }
}
