// Stand-in for MagicIndicator 1.7 (not served): the indicator drawn under the tab titles. Each
// title's bounds come as {left, right, contentLeft, contentRight} in navigator coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

/**
 * Unlike the library's interface, this stub passes bounds as int arrays instead of PositionData
 * objects and has no page-selected or scroll-state callbacks.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<int[]> titleBounds);
}
