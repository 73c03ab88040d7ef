/*
 * Holds one request comment: author, text and creation time.
 */
package ru.x5.una.features.supportRequests.detailed.domain.model

import java.time.LocalDateTime

data class SupportRequestComment(
    val authorName: String,
    val text: String,
    val createdDate: LocalDateTime,
)
