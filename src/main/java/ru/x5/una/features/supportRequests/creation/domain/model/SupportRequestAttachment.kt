/*
 * Immutable holder in which only uri must be present; name and mimeType may be null.
 */
package ru.x5.una.features.supportRequests.creation.domain.model

class SupportRequestAttachment (
    val name: String?,
    val uri: String,
    val mimeType: String?,
)
