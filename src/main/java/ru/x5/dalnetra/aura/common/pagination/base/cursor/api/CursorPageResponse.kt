/*
 * Serializable cursor page: nullable next and previous links plus the results list.
 */
package ru.x5.dalnetra.aura.common.pagination.base.cursor.api

import kotlinx.serialization.Serializable

@Serializable
class CursorPageResponse<T>(
    val next: String?,
    val previous: String?,
    val results: List<T>
)
