/*
 * Immutable record of one product in a shipment request, holding its identity, unit, photos,
 * quantities, expiry and veterinary data, plus flags for adding and editing.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product

import java.time.LocalDateTime
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.VeterinaryRiskCategory

/**
 * Only plu, name, unit, photos, quantityInShipmentRequest and shelfLifeNecessity must be given;
 * quantity, stock, expiry, risk category and message default to null, and every Boolean defaults
 * to false.
 */
data class ShipmentRequestProduct(
    val plu: String,
    val name: String,
    val unit: ProductUnit,
    val photos: Photos,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val stock: Float? = null,
    val isAlcohol: Boolean = false,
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
