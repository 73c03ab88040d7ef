/*
 * Paging metadata; absent fields decode as total 0, page 1, page size 20 and 0 pages.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PagingMetaDto(
    val total: Int = 0,
    val page: Int = 1,
    val pageSize: Int = 20,
    val totalPages: Int = 0,
)
