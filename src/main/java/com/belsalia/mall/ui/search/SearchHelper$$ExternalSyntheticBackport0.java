/*
 * Declares an empty final class with no fields or methods.
 */
package com.belsalia.mall.ui.search;

public final class SearchHelper$$ExternalSyntheticBackport0
{
}
