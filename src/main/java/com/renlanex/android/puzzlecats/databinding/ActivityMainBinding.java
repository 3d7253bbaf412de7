// Binding for layout activity_main, as the Android build would generate it.
package com.renlanex.android.puzzlecats.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.puzzlecats.R;

/**
 * Gives typed access to the drawer root and the two views looked up in it.
 */
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final NavigationView navView;

    /**
     * findViewById returns null when the id is missing from the layout, so toolbar or navView can
     * be null.
     */
    private ActivityMainBinding(DrawerLayout root) {
        this.drawerLayout = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.navView = root.findViewById(R.id.nav_view);
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * The cast throws ClassCastException unless root is a DrawerLayout; that root then serves as
     * drawerLayout and as getRoot.
     */
    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding((DrawerLayout) root);
    }
}
