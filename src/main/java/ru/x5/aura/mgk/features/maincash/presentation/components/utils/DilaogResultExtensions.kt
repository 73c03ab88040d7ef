package ru.x5.aura.mgk.features.maincash.presentation.components.utils

import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver

/**
 * Отправка результата диалога подписчику [subscriberId] суб-диалогом [dialogId]
 */
fun MessageReceiver.sendDialogResult(subscriberId: String, dialogId: String, result: Any) {
    // Here result is non-null, though DialogResultMessage.result is nullable.
    pushEvent(DialogResultMessage(subscriberId, dialogId, result))
}
