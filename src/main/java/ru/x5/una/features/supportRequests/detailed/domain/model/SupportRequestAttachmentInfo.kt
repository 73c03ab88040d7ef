/*
 * Holds an attachment's id, file name and solution flag.
 */
package ru.x5.una.features.supportRequests.detailed.domain.model

data class SupportRequestAttachmentInfo(
    val id: Long,
    val fileName: String,
    val isSolution: Boolean
)
