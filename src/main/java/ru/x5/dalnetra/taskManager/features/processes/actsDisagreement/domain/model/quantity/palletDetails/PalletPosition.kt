/*
 * Immutable data for one product position on a pallet: its incoming, counted and discrepancy
 * quantities, expiry-date policy, photo links, position kind and optional box details.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class PalletPosition(
    val id: String,
    val plu: String,
    val itemName: String,
    val unit: ProductUnit,
    val incomingQuantity: Float,
    val expirationDateTimePolicy: UnaMigrationExpirationDateTimePolicy,
    val countedQuantity: Float,
    val discrepancyQuantity: Float,
    val isEntrusted: Boolean,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val type: UnaMigrationPalletPositionType,
    val boxId: Int?,
    val boxNumber: String?,
    val boxCheckStatus: String?,
    val boxIsVirtual: Boolean,
)
