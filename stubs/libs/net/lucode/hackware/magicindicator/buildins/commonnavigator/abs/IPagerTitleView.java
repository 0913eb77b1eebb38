// Stand-in for MagicIndicator 1.7 (not served): a tab title told when it gains or loses selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Unlike the library's interface, this stub has no onEnter or onLeave callbacks for scroll
 * progress, only selection changes.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
