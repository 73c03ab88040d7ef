package ru.x5.aura.support.features.aichat.domain.model

/**
 * Сообщения с информацией от системы, не связаные с диалогом
 *@param id идентификатор сообщения
 *@param type тип сообщения
 *@param agentId идентификатор агента
 *@param platform платформа
 *@param content контент сообщения
 */
data class UiMessage(
    val id: String,
    val type: UiMessageType,
    val agentId: String?,
    val platform: String,
    val content: String
)
