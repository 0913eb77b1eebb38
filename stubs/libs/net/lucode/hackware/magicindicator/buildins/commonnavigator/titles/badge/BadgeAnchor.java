// Stand-in for MagicIndicator 1.7 (not served): what a badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * This stub keeps only two anchors; the library also offers edge, centre and other content
 * anchors.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
