/*
 * Bundles a planogram's name, two optional time strings and eight optional PLU and facing counts
 * into one value that kotlinx.serialization can encode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.model

import kotlinx.serialization.Serializable

/**
 * Each nullable field must be present or null when constructed, since no defaults are given.
 */
@Serializable
data class UiPlanogramInfoBottomSheetParams(
    val name: String,
    val updatedAt: String?,
    val completedAt: String?,
    val pluInCount: Int?,
    val pluOutCount: Int?,
    val facingInCount: Int?,
    val facingOutCount: Int?,
    val pluMovedCount: Int?,
    val facingMovedCount: Int?,
    val pluFaceChangedCount: Int?,
    val facingFaceChangedCount: Int?,
)
