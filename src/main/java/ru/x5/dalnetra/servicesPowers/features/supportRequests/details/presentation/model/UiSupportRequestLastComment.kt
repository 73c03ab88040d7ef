/*
 * Holds a comment's author name, text and creation time as UI values.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model

import kotlinx.datetime.LocalDateTime

data class UiSupportRequestLastComment(
    val authorName: String,
    val text: String,
    val createdDate: LocalDateTime
)
