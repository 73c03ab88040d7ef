/*
 * One page of results with nullable string links to neighbouring pages.
 */
package ru.x5.una.kmp.pagination.cursor.api.model

import kotlinx.serialization.Serializable

@Serializable
class CursorPageResponse<out T>(
    val next: String?,
    val previous: String?,
    val results: List<T>
)
