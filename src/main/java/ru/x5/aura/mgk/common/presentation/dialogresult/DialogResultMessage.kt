/*
 * Event that carries one dialog result to the subscriber with the matching id. Its singleton Key
 * identifies the subscription flow that listeners collect from.
 */
package ru.x5.aura.mgk.common.presentation.dialogresult

import ru.x5.aura.mgk.common.utils.eventbus.MessageEvent

class DialogResultMessage(
    val subscriberId: String,
    val dialogId: String,
    val result: Any?
) : MessageEvent<DialogResultMessage> {

    override val key: MessageEvent.Key<DialogResultMessage> = Key

    data object Key : MessageEvent.Key<DialogResultMessage>(DialogResultMessage::class)
}
