/*
 * Holds one product of a shipment request as an immutable value. Code, name, unit, photos,
 * requested quantity and shelf-life need are required, while the entered quantity, stock and
 * expiry stay null unless supplied. Every permission flag defaults to false, so a product built
 * without them reports that it cannot be added or edited.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.VeterinaryRiskCategory

/**
 * All fields are val, so a change means a new instance made with the generated copy.
 */
@Deprecated("")
data class ShipmentRequestProduct(
    val plu: String,
    val name: String,
    val unit: ProductUnit,
    val photos: ProductPhotoShort,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val stock: Float? = null,
    val isAlcohol: Boolean = false, // Признак алкоголя.
    val expirationDateTime: LocalDateTime? = null,
    val veterinaryRiskCategory: VeterinaryRiskCategory? = null,
    val shelfLifeNecessity: ShelfLifeNecessity,
    val messageAboutInabilityToAdd: String? = null,
    val canBeAdded: Boolean = false,
    val defectCanBeChanged: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
)
