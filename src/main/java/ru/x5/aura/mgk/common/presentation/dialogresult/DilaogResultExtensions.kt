package ru.x5.aura.mgk.common.presentation.dialogresult

import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver

/**
 * A helper function to provide dialog results.
 *
 * The result will be delivered to the [DialogResultListener] with the same [subscriberId].
 *
 * @param subscriberId the id of result subscriber
 * @param dialogId the id of the dialog that produced the result
 * @param result the result itself
 */
fun MessageReceiver.sendDialogResult(subscriberId: String, dialogId: String, result: Any) {
    // Goes out on the shared key. Only listeners whose subscriberId matches, and which are started
    // at the time, receive it. If no id matches, nobody does.
    pushEvent(
        DialogResultMessage(
            subscriberId = subscriberId,
            dialogId = dialogId,
            result = result
        )
    )
}
