package ru.x5.mrm.pagination.cursor.api.model

import kotlinx.serialization.Serializable

/**
 * Generic class for Paging of type [T] for the cursor-style pagination.
 *
 * List pages accessed by transmitting next/previous cursors, given as nullable strings.
 *
 * Received elements stored in a list.
 *
 */
@Serializable
class CursorPageResponse<T>(
    val next: String?,
    val previous: String?,
    val results: List<T>,
)
