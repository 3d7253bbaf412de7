// Binding for layout fragment_help, as the Android build would generate it.
package com.renlanex.android.puzzlecats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlanex.android.puzzlecats.R;

/**
 * Holds only the inflated help layout's root; no child views are bound.
 */
public final class FragmentHelpBinding {
    private final View root;

    private FragmentHelpBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * LayoutInflater.inflate returns parent instead of the new view when attachToParent is true,
     * so root is then the parent.
     */
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHelpBinding(inflater.inflate(R.layout.fragment_help, parent, attachToParent));
    }
}
