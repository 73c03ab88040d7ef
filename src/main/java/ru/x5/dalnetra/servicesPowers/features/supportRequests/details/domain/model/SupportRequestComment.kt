/*
 * Holds a comment's author, text and creation time as a kotlinx LocalDateTime, which carries no
 * time zone.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model

import kotlinx.datetime.LocalDateTime

data class SupportRequestComment(
    val authorName: String,
    val text: String,
    val createdDate: LocalDateTime,
)
