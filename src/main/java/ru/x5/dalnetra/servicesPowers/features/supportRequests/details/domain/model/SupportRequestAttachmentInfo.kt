/*
 * Holds one attachment's numeric id and file name, and flags whether it is marked as a solution.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model

data class SupportRequestAttachmentInfo(
    val id: Long,
    val fileName: String,
    val isSolution: Boolean,
)
