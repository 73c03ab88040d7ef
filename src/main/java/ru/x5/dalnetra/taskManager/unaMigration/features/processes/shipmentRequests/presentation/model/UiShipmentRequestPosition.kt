/*
 * Presentation model of one shipment request position: the requested quantity, with optional
 * entered quantity, stock, dates and defect, plus flags saying which edits are allowed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only revealed is a var, so it can change in place without copy(); because data-class equality
 * and hashCode include it, changing it changes how instances compare.
 */
@Deprecated("")
data class UiShipmentRequestPosition(
    val id: Long? = null,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val photoUrl: String? = null,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val stock: Float? = null,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val defect: UiDefect? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val defectCanBeChanged: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    var revealed: Boolean = false,
    val isVeterinaryRisk: Boolean = false,
    val isEGAIS: Boolean = false,
    val isHonestSign: Boolean = false
)
