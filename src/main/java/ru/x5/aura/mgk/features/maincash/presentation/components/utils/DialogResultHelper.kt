/*
 * Delivers dialog results from the message bus to one subscriber while that subscriber is started.
 * On each start a coroutine is launched in the subscriber's own scope. It listens for
 * DialogResultMessage events and passes those addressed to the subscriber's id to onDialogResult.
 * Stop cancels that coroutine through the shared job reference.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.utils

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.utils.eventbus.MessageSender
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference

/**
 * Помощник для маршрутизации результатов диалогов подписчикам
 *
 * @property getMessageSender Фактический [MessageSender]
 * получается при помощи этой проперти в момент запуска подписки на события
 */
internal class DialogResultHelper(private val getMessageSender: () -> MessageSender) {

    private val subscriptionJob: JobReference<Job> = jobReference()

    fun <T> initWith(subscriber: T) where T : LifecycleOwner, T : DialogResultListener, T : CoroutineScope {
        subscriber.doOnStart {
            // Storing the launched job here is what lets the stop callback reach and cancel it
            // later.
            subscriptionJob.exchange(
                subscriber.launch {
                    // The sender is looked up on every start rather than once at construction, so
                    // the sender current at that moment is used.
                    getMessageSender()
                        .getSubscriptionFlow(DialogResultMessage.Key)
                        .filter { event ->
                            event.subscriberId == subscriber.subscriberId
                        }
                        .collect { event ->
                            subscriber.onDialogResult(
                                dialogId = event.dialogId,
                                result = event.result
                            )
                        }
                }
            )
        }
        subscriber.doOnStop {
            subscriptionJob.cancel()
        }
    }
}
