/*
 * Carries a left-list position and a child position, together with a flag for whether the parent
 * row itself was clicked; the flag starts false and changes only through setClickParent.
 */
package com.belsalia.mall.ui.category;

public class LeftChildClick {
    private boolean clickParent = false;
    private int leftPos;
    private int leftChildPos;

    public LeftChildClick(int leftPos, int leftChildPos) {
        this.leftPos = leftPos;
        this.leftChildPos = leftChildPos;
    }

    public void setClickParent(boolean clickParent) {
        this.clickParent = clickParent;
    }

    public boolean isClickParent() {
        return clickParent;
    }

    public int getLeftPos() {
        return leftPos;
    }

    public void setLeftPos(int leftPos) {
        this.leftPos = leftPos;
    }

    public int getLeftChildPos() {
        return leftChildPos;
    }

    public void setLeftChildPos(int leftChildPos) {
        this.leftChildPos = leftChildPos;
    }
}
