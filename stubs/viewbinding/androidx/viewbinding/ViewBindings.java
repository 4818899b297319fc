// A plain stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which
// no registry reachable here serves. Only what the app's binding classes use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the binding classes.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Returns the first view with the given id below rootView (rootView itself is not a match),
     * or null when rootView is not a ViewGroup or holds no such view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
