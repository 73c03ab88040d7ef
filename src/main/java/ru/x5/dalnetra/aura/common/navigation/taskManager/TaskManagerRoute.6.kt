package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

@Serializable
interface TaskManagerRoute {
    /**
     * Every field must be serializable, Stack included. On decoding, fields with defaults may be
     * absent from the input. documentReasonCode and unit have no default, so they must be present
     * even when null.
     */
    @Serializable
    data class ExpirationDatesWriteOff(
        val documentId: Long,
        val documentReasonCode: String?,
        val positionId: Long? = null,
        val positionType: String,
        val plu: String,
        val name: String,
        val photoFullSize: String? = null,
        val photoThumbnail: String? = null,
        val categoryUi4Code: String? = null,
        val categoryUi4Name: String? = null,
        val unit: String?,
        val stock: Float? = null,
        val countedQuantity: Float,
        val productShelfLife: String,
        val defectName: String? = null,
        val defaultDefectName: String? = null,
        val netWeight: Float? = null,
        val sizeOfAlcoholSet: Int? = null,
        val shelfLife: Int? = null,
        val scannedCisOrAlcoholStamp: String? = null,
        val barcodes: List<String>? = null,
        val positionActions: List<String> = emptyList(),
        val markingActions: List<String> = emptyList(),
        val alcoholActions: List<String> = emptyList(),
        val addWithoutCis: Boolean = false,
        val isInLocalInventory: Boolean = false,
        val stacks: List<Stack>? = null,
        val positionChanged: Boolean = false
    ) : TaskManagerRoute
}
