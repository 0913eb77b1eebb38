// Stand-in for XPopup 2.x (not served): where a popup shows.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * There is no Top here, unlike XPopup's enum.
     */
    Left, Right, Bottom
}
