/*
 * Lists the three outcomes of sending a file to a PC. Only Failure carries a message, and that
 * message may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

sealed interface SendAttachmentToPcResult {
    data object Success : SendAttachmentToPcResult
    data object Ignored : SendAttachmentToPcResult
    data class Failure(val message: String?) : SendAttachmentToPcResult
}
