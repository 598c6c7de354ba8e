// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), which
// Maven Central does not serve: gives a CommonNavigator its tab count and title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    private Runnable onChanged;

    public abstract int getCount();

    /** A title view; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Tells the navigator that shows this adapter to rebuild its titles. */
    public final void notifyDataSetChanged() {
        if (onChanged != null) onChanged.run();
    }

    /** Set by the CommonNavigator that shows this adapter. */
    public final void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
