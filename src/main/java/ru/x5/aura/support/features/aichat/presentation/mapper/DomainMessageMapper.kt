/*
 * Turns a domain message into a chat bubble model, formatting its creation instant as local time
 * and passing content, markdown and attachments through.
 */
package ru.x5.aura.support.features.aichat.presentation.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel

internal fun Message.toUiBubble(): MessageTypeUiModel {
    // Time is taken in the device's current time zone, so devices set to different zones can show
    // different hours for the same message; for example, 9:05 local gives 09:05, and a null
    // createdAt gives --:--.
    val time = createdAt?.toLocalDateTime(TimeZone.currentSystemDefault())?.time
    // в UI нужно HH:mm; при отсутствии времени показываем "--"
    val representableTime = "${time?.hour?.toString()?.padStart(2, '0') ?: "--"}:${
        time?.minute?.toString()?.padStart(2, '0') ?: "--"
    }"

    return MessageTypeUiModel.ContentMessage.ContentMessage(
        text = this.content,
        markDown = this.contentRaw,
        time = representableTime,
        incoming = this.type == MessageType.Outgoing,
        attachments = this.attachments,
        parsedEntities = this.parsedEntities
    )
}
