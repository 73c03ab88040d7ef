/*
 * Serializable record tying an attachment id and its filename to a printer name.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class PrintAttachmentScreenResult(
    val attachmentId: Int,
    val filename: String,
    val printerName: String
)
