/*
 * Bus event carrying one dialog's result, which may be null, addressed to a subscriber id.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.utils

import ru.x5.aura.mgk.common.utils.eventbus.MessageEvent

class DialogResultMessage(
    val subscriberId: String,
    val dialogId: String,
    val result: Any?
) : MessageEvent<DialogResultMessage> {

    override val key: MessageEvent.Key<DialogResultMessage> = Key

    /**
     * DialogResultHelper subscribes by this shared key.
     */
    data object Key : MessageEvent.Key<DialogResultMessage>(
        DialogResultMessage::class
    )
}
