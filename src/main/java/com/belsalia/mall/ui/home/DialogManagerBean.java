/*
 * Pairs a queued DialogFragment with its priority, which the queue compares when dropping
 * lower-priority entries; both are fixed at construction.
 */
package com.belsalia.mall.ui.home;

import androidx.fragment.app.DialogFragment;

public class DialogManagerBean{
    private DialogFragment dialogFragment;
    private int sort ;

    public DialogManagerBean(DialogFragment dialogFragment,int sort){
        this.dialogFragment = dialogFragment;
        this.sort = sort;
    }
    public DialogFragment getDialogFragment(){
        return dialogFragment;
    }

    public int getSort() {
        return sort;
    }
}
