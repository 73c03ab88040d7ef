/*
 * One page of dialogs, with optional page number, page size and total.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class DialogsPage(
    val items: List<Dialog>,
    val page: Int?,
    val pageSize: Int?,
    val total: Int?
)
