/*
 * Defines the task-manager navigation destinations as a closed set of serializable route types, so
 * everything a destination needs travels inside the route value itself.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, all routes are declared here, and a `when` over
 * TaskManagerRoute can be exhaustive without an else branch.
 */
@Serializable
sealed interface TaskManagerRoute {

    /**
     * Carries one document position for write-off. kotlinx.serialization must encode every field,
     * so Stack has to be serializable too. No field has a default, so callers must pass even the
     * nullable ones explicitly.
     */
    @Serializable
    data class ExpirationDatesWriteOff(
        val documentId: Long,
        val documentReasonCode: String?,
        val positionId: Long?,
        val positionType: String,
        val plu: String,
        val name: String,
        val photoFullSize: String?,
        val photoThumbnail: String?,
        val categoryUi4Code: String?,
        val categoryUi4Name: String?,
        val unit: String?,
        val stock: Float?,
        val countedQuantity: Float,
        val productShelfLife: String,
        val defectName: String?,
        val defaultDefectName: String?,
        val netWeight: Float?,
        val sizeOfAlcoholSet: Int?,
        val shelfLife: Int?,
        val scannedCisOrAlcoholStamp: String?,
        val barcodes: List<String>?,
        val positionActions: List<String>,
        val markingActions: List<String>,
        val alcoholActions: List<String>,
        val addWithoutCis: Boolean,
        val isInLocalInventory: Boolean,
        val stacks: List<Stack>?,
        val positionChanged: Boolean
    )
}
