package com.belsalia.mall.ui.home;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.belsalia.mall.base.LogHelper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Shows queued DialogFragments one at a time; the next one appears only after the current one is
 * dismissed.
 */
public class DialogManager {
    private FragmentManager fragmentManager;
    private DialogFragment currentDialog = null;
    private Deque<DialogManagerBean> dialogQueue;
    private static final String TAG="DialogManager";

    //<editor-fold desc="dialog排序">
    //添加时按照优先级处理，添加高优先级dialog会删除队列中优先级低的
    public static final int SORT_ORDER_DEFAULT = 0 ;//默认
    public static final int SORT_ORDER_AUTH = 10 ;//认证/授权
    public static final int SORT_ORDER_UPDATE = 99 ;//版本更新，最高的排序

    //</editor-fold>

    public DialogManager(AppCompatActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
        dialogQueue = new ArrayDeque<>();
        // A dialog held back while the state was saved is shown once the activity resumes.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                showNextDialog();
            }
        });
    }

    //正常添加方法
    public void addDialog(DialogFragment dialog) {
        addDialog(dialog,SORT_ORDER_DEFAULT);
    }
    //<editor-fold desc="带排序添加dialog">
    public void addDialog(DialogFragment dialog,int sort) {
        if (dialog != null) {
            // A positive sort drops every queued dialog with a lower sort before the new one is
            // added; a default sort of 0 removes nothing.
            if(sort>0){
                //删除比我小的dialog
                dialogQueue = dialogQueue.stream().filter(new Predicate<DialogManagerBean>() {
                    @Override
                    public boolean test(DialogManagerBean dialogManagerBean) {
                        return (dialogManagerBean.getSort() >= sort);
                    }
                }).collect(Collectors.toCollection(() -> new ArrayDeque<DialogManagerBean>()));
            }
            //加自己
            dialogQueue.add(new DialogManagerBean(dialog,sort));
            LogHelper.i(TAG,"addDialog "+dialog.getClass()+" size "+dialogQueue.size()+" sort "+sort);
            showNextDialog();
        }
    }



    //当前没有显示中的dialog时，弹出队列中的下一个，关闭后继续弹出
    public void showNextDialog() {
        if (currentDialog == null && !dialogQueue.isEmpty()) {
            // poll removes the entry unless show is refused after the state was saved, so a null or
            // already visible dialog is dropped and the queue does not move on until the next add or dismiss.
            DialogManagerBean bean = dialogQueue.poll();
            DialogFragment dialog = bean.getDialogFragment();
            if (dialog != null && !dialog.isVisible()) {
                LogHelper.i(TAG,"showNextDialog "+dialog.getClass());
                try {
                    currentDialog = dialog;
                    // An empty tag is used for every dialog.
                    dialog.show(fragmentManager, "");
                    // The queue moves on once this dialog's fragment is gone, however it closed.
                    dialog.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            currentDialog = null;
                            showNextDialog();
                        }
                    });
                } catch (Exception e) {
                    // If show throws, the slot is freed; after the state was saved the dialog goes back
                    // to the head of the queue, otherwise the next queued dialog is tried.
                    currentDialog = null;
                    if (fragmentManager.isStateSaved()) {
                        dialogQueue.addFirst(bean);
                    } else {
                        showNextDialog();
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    public void clearAllDialogs() {
        // Only the visible current dialog is dismissed; queued ones are dropped without being
        // shown.
        if (currentDialog != null && currentDialog.isVisible()) {
            currentDialog.dismissAllowingStateLoss();
            currentDialog = null;
        }
        if (dialogQueue != null) {
            while (!dialogQueue.isEmpty()) {
                DialogFragment dialog = dialogQueue.poll().getDialogFragment();
                if (dialog != null && dialog.isVisible()) {
                    dialog.dismiss();
                }
            }
        }
    }
}
