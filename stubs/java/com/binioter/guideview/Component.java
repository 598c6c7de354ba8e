// Stand-in for the GuideView library's Component (com.binioter.guideview), which Maven Central does not
// serve: a view shown beside the highlighted target of a guide.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    /** Which side of the target the view goes on: one of the ANCHOR_ values. */
    int getAnchor();

    /** How the view lines up with the target along that side: one of the FIT_ values. */
    int getFitPosition();

    /** Shift to the right, in pixels. */
    int getXOffset();

    /** Shift downwards, in pixels. */
    int getYOffset();
}
