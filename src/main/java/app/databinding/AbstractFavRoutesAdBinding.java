/*
 * Holds the views of a screen that puts a content column and an AdView inside a drawer layout. The
 * constructor only stores the three views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFavRoutesAdBinding extends ViewDataBinding {

    public static final int BINDING_CONSTANT = 0;


    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    public AbstractFavRoutesAdBinding(Object obj, View root, com.google.android.gms.ads.AdView adView, android.widget.LinearLayout contentLayout, androidx.drawerlayout.widget.DrawerLayout drawerLayout) {
        // Zero observable slots, so nothing this binding holds is watched for changes.
        super(obj, root, 0);
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
    }

}
