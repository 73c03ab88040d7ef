/*
 * Three outcomes of a send to PC; only Failure carries a message, which may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model

sealed interface SendAttachmentToPcResult {
    data object Success : SendAttachmentToPcResult
    data class Failure(val message: String?) : SendAttachmentToPcResult
    data object Ignored : SendAttachmentToPcResult
}
