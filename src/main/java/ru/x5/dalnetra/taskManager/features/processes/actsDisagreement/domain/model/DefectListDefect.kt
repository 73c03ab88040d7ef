/*
 * Immutable list-row model of a defect with required identifiers.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

/**
 * Only count and photoUrl may be null; attachments are referenced by id.
 */
@Deprecated("")
data class DefectListDefect(
    val localId: Long,
    val serverId: String,
    val palletId: Long,
    val plu: String,
    val name: String,
    val count: Float?,
    val unit: String,
    val photoUrl: String?,
    val attachmentIds: List<Long>
)
