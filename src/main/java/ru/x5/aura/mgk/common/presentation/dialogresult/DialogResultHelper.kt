/*
 * Delivers dialog result messages to a subscriber only while its lifecycle is started, and only
 * those whose subscriberId matches the subscriber's own, by calling onDialogResult. Each start
 * launches a collecting coroutine in the subscriber's own scope and exchanges it into one shared
 * job reference. Each stop cancels that reference.
 */
package ru.x5.aura.mgk.common.presentation.dialogresult

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.utils.eventbus.MessageSender
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference

/**
 * A helper class for receiving dialog results.
 */
class DialogResultHelper(private val getMessageSender: () -> MessageSender) {
    private val subscriptionJob = jobReference()

    fun <T> initWith(subscriber: T) where T : LifecycleOwner, T : DialogResultListener, T : CoroutineScope {
        subscriber.lifecycle.doOnStart {
            subscriptionJob.exchange(
                subscriber.launch {
                    // The sender is obtained from the supplied function at every start, not once
                    // at construction.
                    getMessageSender()
                        .getSubscriptionFlow(DialogResultMessage.Key)
                        .filter { it.subscriberId == subscriber.subscriberId }
                        .collect { subscriber.onDialogResult(it.dialogId, it.result) }
                }
            )
        }
        subscriber.lifecycle.doOnStop {
            subscriptionJob.cancel()
        }
    }
}
