/*
 * Counts down from totalMillis in fixed steps on a background coroutine and calls onInterval and
 * onFinished on the main thread. The timer is tied to a lifecycle owner. start launches the loop
 * in a shared scope. stop or the owner's destruction cancels that scope, so the timer cannot be
 * started again afterwards.
 */
package com.belsalia.mall.uiutils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountDownTimer(
    lifecycleOwner: LifecycleOwner,
    private val totalMillis: Long,
    private val intervalInMillis: Long = 1000L,
    private val onInterval: (Long) -> Unit = {},
    private val onFinished: () -> Unit = {},
    private val onPaused: () -> Boolean = { false },
) : DefaultLifecycleObserver {

    // The SupervisorJob means a finished or failed loop does not cancel the scope itself.
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun start() {
        coroutineScope.launch(Dispatchers.Default) {
            var remainingMillis = totalMillis
            while (isActive) {
                // While onPaused returns true, nothing is reported or subtracted, so the remaining
                // time stays frozen.
                if (!onPaused()) {
                    if (remainingMillis > 0) {
                        withContext(Dispatchers.Main) {
                            onInterval(remainingMillis)
                        }
                        delay(intervalInMillis)
                        // With totalMillis 3000 and an interval of 1000, onInterval gets 3000,
                        // 2000 and 1000, then onFinished runs at 0.
                        remainingMillis -= intervalInMillis
                    } else {
                        withContext(Dispatchers.Main) {
                            onFinished()
                            // This ends the loop, so onFinished runs only once per start.
                            cancel("Task Completed")
                        }
                    }
                }
            }
        }
    }

    // After this, no more callbacks reach the destroyed owner.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stop()
        owner.lifecycle.removeObserver(this)
    }

    fun stop() {
        coroutineScope.cancel()
    }

}
