package ru.x5.aura.support.features.aichat.domain.model

/**
 * page, pageSize and total may be null; only items is always present.
 */
internal data class DialogsPage(
    val items: List<Dialog>,
    val page: Int?,
    val pageSize: Int?,
    val total: Int?
)
