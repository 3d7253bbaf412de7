package com.renlanex.android.puzzlecats.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The puzzle: an animal's image cut into numberOfPieces square pieces, sqrt(numberOfPieces) a side, and the order in which
 * the grid slots show them.
 */
public final class Puzzle {
    /** The number of pieces. */
    public final int numberOfPieces;
    /** The piece bitmaps, by image index. */
    public final List<Bitmap> pieces = new ArrayList<>();
    /** The image index shown in each slot. */
    public final List<Integer> positions = new ArrayList<>();
    /** The solved order: slot i shows piece i. */
    public final List<Integer> solvedPositions = new ArrayList<>();

    public Puzzle(int numberOfPieces, Context context) {
        this.numberOfPieces = numberOfPieces;
    }

    /**
     * Cuts the image into pieces and sets the order from the space-separated saved positions, or shuffles
     * it when there are none.
     */
    public void load(int imageResId, Context context, String savedPositions) {
        recycle();
        positions.clear();
        solvedPositions.clear();
        int side = (int) Math.sqrt(numberOfPieces);
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), imageResId);
        int pieceSize = Math.min(image.getWidth(), image.getHeight()) / side;
        for (int row = 0; row < side; row++) {
            for (int column = 0; column < side; column++) {
                pieces.add(Bitmap.createBitmap(image, column * pieceSize, row * pieceSize, pieceSize, pieceSize));
                solvedPositions.add(row * side + column);
            }
        }
        if (savedPositions != null && !savedPositions.isEmpty()) {
            for (String position : savedPositions.split(" ")) {
                positions.add(Integer.parseInt(position));
            }
        } else {
            positions.addAll(solvedPositions);
            Collections.shuffle(positions);
        }
    }

    /** Releases the pieces. */
    public void recycle() {
        for (Bitmap piece : pieces) {
            piece.recycle();
        }
        pieces.clear();
    }

    /** True when every slot shows its own piece. */
    public boolean isSolved() {
        return !solvedPositions.isEmpty() && positions.equals(solvedPositions);
    }
}
