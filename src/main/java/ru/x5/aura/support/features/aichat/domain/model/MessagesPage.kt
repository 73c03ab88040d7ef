/*
 * One page of messages; the paging fields are nullable and may be absent.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class MessagesPage(
    val items: List<Message>,
    val page: Int?,
    val pageSize: Int?,
    val total: Int?,
)
