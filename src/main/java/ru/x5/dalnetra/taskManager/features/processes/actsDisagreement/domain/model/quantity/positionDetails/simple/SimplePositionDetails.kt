/*
 * Holds one act position's product data, incoming and counted quantities, photo links and dates,
 * and derives from them whether a production date can be entered.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("Migrated from Una: mrm_una/actsDisagreement/quantity/actPositionDetails/simple/domain/ActPositionDetails.kt")
data class SimplePositionDetails(
    val id: String?,
    val plu: String,
    val itemName: String,
    val unit: ProductUnit,
    val incomingQuantity: Float,
    val isEntrusted: Boolean? = null,
    val expirationDateTimePolicy: ExpirationDateTimePolicy,
    val countedQuantity: Float?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val isVetRisk: Boolean,
    val expirationDateTime: LocalDateTime?,
    val productionDateTime: LocalDateTime?
) {
    /**
     * Set once from constructor values, and copy() sets it again; true only for a vet-risk item
     * with no expiration date, so isVetRisk true with expirationDateTime null gives true.
     */
    val isProductionDateEnabled: Boolean = isVetRisk && expirationDateTime == null
}
