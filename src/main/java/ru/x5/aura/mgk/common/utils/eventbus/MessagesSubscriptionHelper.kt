/*
 * Keeps at most one one-time subscriber per message key. Registering a key cancels and replaces
 * its earlier subscriber. onSave unsubscribes still-pending subscribers and returns their keys,
 * which onRestore registers again in a new scope with one shared callback.
 */
package ru.x5.aura.mgk.common.utils.eventbus

import kotlinx.coroutines.CoroutineScope

class MessagesSubscriptionHelper(private val getMessageSender: () -> MessageSender) {

    private var subscribers = mutableMapOf<MessageEvent.Key<*>, OneTimeMessageSubscriber>()

    fun registerOneTimeSubscriber(
        scope: CoroutineScope,
        key: MessageEvent.Key<*>,
        onReceive: (MessageEvent<*>) -> Unit
    ) {
        // Without this, the replaced subscriber would keep collecting and the same message could
        // reach two callbacks.
        unregisterSubscriberIfNeeded(key)
        // The sender is fetched on each registration, so a restore uses the sender current at that
        // time.
        val sender = getMessageSender.invoke()
        val newSubscriber = OneTimeMessageSubscriber(
            scope = scope,
            messageSender = sender,
            key = key,
            onReceive = onReceive
        )
        subscribers[key] = newSubscriber
    }

    fun onSave(): List<MessageEvent.Key<*>> {
        // Works on a copy, because unregistering inside the loop removes entries from the live
        // map.
        return subscribers
            .toMap()
            .mapNotNull { (_, subscriber) ->
                subscriber.takeIf { !it.isCompleted }?.let {
                    unregisterSubscriberIfNeeded(it.key)
                    it.key
                }
            }
    }

    fun onRestore(
        scope: CoroutineScope,
        keys: List<MessageEvent.Key<*>>,
        onReceive: (MessageEvent<*>) -> Unit
    ) {
        keys.forEach { key ->
            registerOneTimeSubscriber(
                scope = scope,
                key = key,
                onReceive = onReceive
            )
        }
    }

    fun unregisterSubscriberIfNeeded(key: MessageEvent.Key<*>) {
        subscribers[key]?.unsubscribe()
        subscribers.remove(key)
    }
}
