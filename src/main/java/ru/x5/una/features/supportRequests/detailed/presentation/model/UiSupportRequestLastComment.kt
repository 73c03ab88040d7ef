/*
 * Describes one comment by author name, text and creation time, none of them nullable.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model

import java.time.LocalDateTime

internal data class UiSupportRequestLastComment(
    val authorName: String,
    val text: String,
    val createdDate: LocalDateTime
)
