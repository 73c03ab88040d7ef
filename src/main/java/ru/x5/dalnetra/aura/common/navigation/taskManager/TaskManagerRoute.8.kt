/*
 * Declares a serializable sealed interface of routes whose single shown destination,
 * ExpirationDatesWriteOff, bundles one document position's product, quantity, shelf-life and
 * action data into a value that kotlinx.serialization can encode and decode.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed and serializable, the plugin generates polymorphic serializers
 * covering every subtype in this module.
 */
@Serializable
sealed interface TaskManagerRoute {

    /**
     * Properties without defaults must be present when decoding, including nullable
     * documentReasonCode and unit; every nested type, such as PositionAction and ProductStack,
     * must itself be serializable.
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
        val positionActions: List<PositionAction> = emptyList(),
        val markingActions: List<MarkingAction> = emptyList(),
        val alcoholActions: List<AlcoholActionEntity> = emptyList(),
        val addWithoutCis: Boolean = false,
        val isInLocalInventory: Boolean = false,
        val stacks: List<ProductStack>? = null,
        val positionChanged: Boolean = false
    )
}
