/*
 * Launches one coroutine at construction that collects the sender's flow for a key and passes the
 * first event to the callback. After that event the subscriber counts as completed and
 * unsubscribes.
 */
package ru.x5.aura.mgk.common.utils.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference

@Suppress("UNCHECKED_CAST")
class OneTimeMessageSubscriber(
    scope: CoroutineScope,
    val key: MessageEvent.Key<*>,
    messageSender: MessageSender,
    private val onReceive: (MessageEvent<*>) -> Unit,
) {

    private var subscriptionJob: JobReference<Job> = jobReference()
    var isCompleted = false
        private set

    init {
        subscriptionJob.exchange(
            scope.launch {
                messageSender.getSubscriptionFlow(key).collect {
                    // Set before the callback, so MessagesSubscriptionHelper.onSave does not
                    // return this key after delivery.
                    isCompleted = true
                    unsubscribe()
                    onReceive.invoke(it)
                }
                // Reached only when the flow ends; if the job is cancelled first, isCompleted
                // stays false.
                isCompleted = true
            }
        )
    }

    fun unsubscribe() {
        subscriptionJob.cancel()
    }

}
