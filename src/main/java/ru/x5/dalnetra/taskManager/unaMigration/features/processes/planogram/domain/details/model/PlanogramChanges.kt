/*
 * Groups eight nullable integer counts, paired as plu and facing counts for each change kind: in,
 * out, moved and face changed; any may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

@Deprecated("")
data class PlanogramChanges(
    val pluInCount: Int?,
    val pluOutCount: Int?,
    val facingInCount: Int?,
    val facingOutCount: Int?,
    val pluMovedCount: Int?,
    val facingMovedCount: Int?,
    val pluFaceChangedCount: Int?,
    val facingFaceChangedCount: Int?,
)
