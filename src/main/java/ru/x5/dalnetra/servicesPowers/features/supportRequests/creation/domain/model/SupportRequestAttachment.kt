/*
 * Describes an attachment by its required uri plus an optional name and MIME type.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model

class SupportRequestAttachment(
    val name: String?,
    val uri: String,
    val mimeType: String?
)
