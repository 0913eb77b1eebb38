/*
 * Shared integer constants: result codes for error callbacks, a page size of 20, two request
 * codes, and -1 as an add-item marker. CustomSubscriber drops INVALID silently.
 */
package com.belsalia.mall.http;

public class Common {
    public final static int SUCCESS = 0;
    public final static int ERROR_NET = 1;
    public final static int NO_DATA_ERRO = 2;
    public final static int APP_ERROR = 3;
    public final static int INVALID = 20001;

    public final static int PAGE_SIZE = 20;

    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_PREVIEW = 101;

    public static final int IMAGE_ITEM_ADD = -1;
}
