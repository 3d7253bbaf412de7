package androidx.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The puzzle: an animal's image cut into d square pieces, sqrt(d) a side, and the order in which
 * the grid slots show them.
 */
public final class i_2 {
    /** The number of pieces. */
    public final int d;
    /** The piece bitmaps, by image index. */
    public final List<Bitmap> b = new ArrayList<>();
    /** The image index shown in each slot. */
    public final List<Integer> e_4 = new ArrayList<>();
    /** The solved order: slot i shows piece i. */
    public final List<Integer> c = new ArrayList<>();

    public i_2(int numberOfPieces, Context context) {
        this.d = numberOfPieces;
    }

    /**
     * Cuts the image into pieces and sets the order from the space-separated positions, or shuffles
     * it when there are none.
     */
    public void b(int imageResId, Context context, String positions) {
        a();
        e_4.clear();
        c.clear();
        int side = (int) Math.sqrt(d);
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), imageResId);
        int pieceSize = Math.min(image.getWidth(), image.getHeight()) / side;
        for (int row = 0; row < side; row++) {
            for (int column = 0; column < side; column++) {
                b.add(Bitmap.createBitmap(image, column * pieceSize, row * pieceSize, pieceSize, pieceSize));
                c.add(row * side + column);
            }
        }
        if (positions != null && !positions.isEmpty()) {
            for (String position : positions.split(" ")) {
                e_4.add(Integer.parseInt(position));
            }
        } else {
            e_4.addAll(c);
            Collections.shuffle(e_4);
        }
    }

    /** Releases the pieces. */
    public void a() {
        for (Bitmap piece : b) {
            piece.recycle();
        }
        b.clear();
    }

    /** True when every slot shows its own piece. */
    public boolean d() {
        return !c.isEmpty() && e_4.equals(c);
    }
}
