/*
 * Records a rejection's reason, text and time, each of which may be missing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

import kotlin.time.Instant

data class ResultRejectionReason(
    val name: String?,
    val text: String?,
    val rejectedAt: Instant?,
)
