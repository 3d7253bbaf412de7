// Binding for layout fragment_animals, as the Android build would generate it.
package com.renlanex.android.puzzlecats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.android.puzzlecats.R;

public final class FragmentAnimalsBinding {
    private final View root;
    public final RecyclerView recyclerView;

    /**
     * recyclerView is null if the inflated view has no R.id.recyclerView.
     */
    private FragmentAnimalsBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the new layout,
     * so root becomes parent and recyclerView is searched inside it.
     */
    public static FragmentAnimalsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAnimalsBinding(inflater.inflate(R.layout.fragment_animals, parent, attachToParent));
    }
}
