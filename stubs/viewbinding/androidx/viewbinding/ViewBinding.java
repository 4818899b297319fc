// A plain stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no
// registry reachable here serves. Only what the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

/**
 * A class holding the views of one inflated layout.
 */
public interface ViewBinding {
    /**
     * The layout's root view.
     */
    View getRoot();
}
