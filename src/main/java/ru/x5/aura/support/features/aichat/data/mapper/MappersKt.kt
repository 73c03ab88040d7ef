/*
 * Converts AI chat network responses into domain models for agents, dialogs, messages with their
 * attachments, parsed entities and buttons, message pages, UI messages and the onboarding flag.
 * Server string codes become enums, and unknown status or UI type codes fall back to UNKNOWN.
 * Missing booleans default to false. Records that lack required data map to null, as with agents
 * of unknown code and buttons without a title or payload. Message mapping can take an agent id
 * that marks messages from that agent.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.AgentResponse
import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import ru.x5.aura.support.features.aichat.data.model.MessageAttachmentResponse
import ru.x5.aura.support.features.aichat.data.model.MessageButtonResponse
import ru.x5.aura.support.features.aichat.data.model.MessageParsedEntitiesResponse
import ru.x5.aura.support.features.aichat.data.model.MessageResponse
import ru.x5.aura.support.features.aichat.data.model.MessagesResponseEnvelope
import ru.x5.aura.support.features.aichat.data.model.ShowOnboardingResponse
import ru.x5.aura.support.features.aichat.data.model.UiMessageResponse
import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageAttachment
import ru.x5.aura.support.features.aichat.domain.model.MessageButton
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.domain.model.MessagesPage
import ru.x5.aura.support.features.aichat.domain.model.ShowOnboarding
import ru.x5.aura.support.features.aichat.domain.model.UiMessage
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType

/**
 * Only the exact string "USER" gives Incoming; any other value, including lowercase "user", gives
 * Outgoing.
 */
fun String.toMessageType() = if (this == "USER") MessageType.Incoming else MessageType.Outgoing

fun UiMessageResponse.toDomain() = UiMessage(
    id = id,
    type = type.toUiMessageType(),
    agentId = agentId,
    platform = platform,
    content = content,
)

/**
 * Returns null when AiAgentTypes.getOrNull yields null for the code, so the caller receives no
 * agent for that response.
 */
fun AgentResponse.toDomain() = AiAgentTypes.getOrNull(code)?.let { AiAgent(id, it) }

/**
 * A dialog is active only when its state equals "ACTIVE" exactly; a missing shouldGrade becomes
 * false.
 */
fun DialogResponse.toDomain() = Dialog(
    id = id,
    userId = userId,
    lastActivity = lastActivity,
    agentId = agentId,
    platform = platform,
    title = title,
    createdAt = createdAt,
    updatedAt = updatedAt,
    shouldGrade = shouldGrade ?: false,
    expiredAt = expiredAt,
    isActive = state == ACTIVE_STATE,
    pinnedAt = pinnedAt
)

fun MessageAttachmentResponse.toDomain() = MessageAttachment(
    name = name,
    link = link,
    format = format
)

/**
 * targetPage is reduced by one, so a server value of 3 becomes 2; a null value stays null.
 */
fun MessageParsedEntitiesResponse.toDomain() = MessageParsedEntity(
    name = name,
    url = url,
    format = format,
    type = type,
    targetPage = targetPage?.let { it - 1 },
)

/**
 * A button missing its title or its payload maps to null; link may stay null.
 */
fun MessageButtonResponse.toDomain(): MessageButton? {
    return if (title != null && payload != null) {
        MessageButton(
            title = title,
            payload = payload,
            link = link,
        )
    } else {
        null
    }
}

/**
 * byIxi is true only when an agent id is passed and it equals the message's agentId, so with the
 * default null it is always false. Buttons that map to null are dropped, while a null buttons list
 * stays null.
 */
fun MessageResponse.toDomain(ixiAgentId: String? = null) = Message(
    id,
    userId,
    answeredToId,
    agentId,
    dialogId,
    content,
    isObscene = isObscene,
    status = status.toMessageStatus(),
    type = messageType.toMessageType(),
    attachments = attachments.map { it.toDomain() },
    parsedEntities = parsedEntities.map { it.toDomain() },
    buttons = buttons?.mapNotNull { it.toDomain() },
    createdAt = createdAt,
    updatedAt = updatedAt,
    rating = rating?.value,
    byIxi = ixiAgentId != null && agentId == ixiAgentId,
)

private const val ACTIVE_STATE = "ACTIVE"

/**
 * Every message is mapped with the same agent id; page, pageSize and total are all null when meta
 * has no pagination.
 */
fun MessagesResponseEnvelope.toDomain(ixiAgentId: String?) = MessagesPage(
    items = response.map { it.toDomain(ixiAgentId) },
    page = meta.pagination?.page,
    pageSize = meta.pagination?.pageSize,
    total = meta.pagination?.total
)

/**
 * Matching is case-sensitive, and any unrecognised UI message type string maps to UNKNOWN instead
 * of failing.
 */
private fun String.toUiMessageType() = when (this) {
    "FIRST_ENTRY" -> UiMessageType.FIRST_ENTRY
    "AGENT_SWITCH" -> UiMessageType.AGENT_SWITCH
    "CONNECTION_ERROR" -> UiMessageType.CONNECTION_ERROR
    "FIRST_ENTRY_AGENT_CONNECTED" -> UiMessageType.FIRST_ENTRY_AGENT_CONNECTED
    "AGENT_CONNECTED" -> UiMessageType.AGENT_CONNECTED
    "FAST_QUERY" -> UiMessageType.FAST_QUERY
    "PROCESSING" -> UiMessageType.PROCESSING
    "EXAMPLE_QUERY" -> UiMessageType.EXAMPLE_QUERY
    else -> UiMessageType.UNKNOWN
}

/**
 * Any string other than the three known statuses, including those same words in lowercase, becomes
 * UNKNOWN.
 */
private fun String.toMessageStatus(): MessageStatus = when (this) {
    "RECEIVED" -> MessageStatus.RECEIVED
    "PROCESSED" -> MessageStatus.PROCESSED
    "FAILED" -> MessageStatus.FAILED
    else -> MessageStatus.UNKNOWN
}

/**
 * A missing showOnboarding value is treated as false.
 */
fun ShowOnboardingResponse.toDomain() = ShowOnboarding(showOnboarding ?: false)
