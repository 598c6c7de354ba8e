/*
 * Models one idiom of a QuestionsBean board: grids and chars line up by position, the nth cell
 * holding the nth character, while complete and hasSpace are flags the game sets during play. Each
 * GridsBean pairs its position with whether it is a blank and which character belongs there, plus
 * play-state flags with setters.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/** One idiom on the board: its cells (id = row * 9 + column) and its characters, in order. */
public class IdiomCharsBean {
    /**
     * A cell id of 21, for example, is row 2, column 3, since 2 * 9 + 3 = 21.
     */
    private List<GridsBean> grids;
    private List<String> chars;
    private boolean complete;
    private boolean hasSpace;

    public List<GridsBean> getGrids() {
        return grids;
    }

    public List<String> getChars() {
        return chars;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isHasSpace() {
        return hasSpace;
    }

    public void setHasSpace(boolean hasSpace) {
        this.hasSpace = hasSpace;
    }

    /** One cell; space marks a blank the player fills, whose right character is rightKey. */
    public static class GridsBean {
        /**
         * Set by the constructor or the parsed data; id and space have no setters, unlike the
         * play-state flags below.
         */
        private int id;
        /**
         * Within this class only resetBean changes it, back to false.
         */
        private boolean space;
        private String idiom;
        private String rightKey;
        private boolean select;
        private boolean complete;
        private boolean showAnim;

        public GridsBean(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public boolean isSpace() {
            return space;
        }

        public String getIdiom() {
            return idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        public String getRightKey() {
            return rightKey;
        }

        public void setRightKey(String rightKey) {
            this.rightKey = rightKey;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isComplete() {
            return complete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }

        /** Back to an empty placeholder cell. */
        public void resetBean() {
            // An id of -1 is below every row * 9 + column value, so a reset cell matches no board
            // position.
            id = -1;
            space = false;
            idiom = null;
            rightKey = null;
            select = false;
            complete = false;
            showAnim = false;
        }
    }
}
