// Binding for layout fragment_game, as the Android build would generate it.
package com.renlanex.android.puzzlecats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlanex.android.puzzlecats.R;

/**
 * Keeps only the inflated root view; no child view is looked up.
 */
public final class FragmentGameBinding {
    private final View root;

    private FragmentGameBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, inflate returns parent, so getRoot gives the parent instead of
     * the game layout.
     */
    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentGameBinding(inflater.inflate(R.layout.fragment_game, parent, attachToParent));
    }
}
