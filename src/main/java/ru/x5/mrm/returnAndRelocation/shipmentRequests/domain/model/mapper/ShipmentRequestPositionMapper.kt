/*
 * Turns a data-layer shipment request position into a domain ShipmentRequestPosition. Most fields
 * are copied under new names, the unit and shelf-life necessity get defaults when their lookup
 * fails, the nested veterinary category and defect go through their own mappers, and the raw
 * affordance strings become separate boolean permissions.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShipmentRequestPosition

/**
 * Affordance strings searched for in a position's affordances list; each one that is present
 * switches on exactly one permission flag in the mapper below.
 */
private const val POSITION_AFFORDANCE_UPDATE = "update"

private const val POSITION_AFFORDANCE_DELETE = "delete"

private const val POSITION_AFFORDANCE_AVAILABLE_DEFECTS = "available-defects"

private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME = "edit-expiration-time"

private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE = "edit-expiration-date"

private const val POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM = "input-quantity-only-by-package-uom"

object ShipmentRequestPositionMapper : (DataShipmentRequestPosition) -> ShipmentRequestPosition {

    /**
     * The unit falls back to ProductUnit.ST and shelf-life necessity to NOT_REQUIRED when their of
     * lookup gives null; each permission is true only when affordances is non-null and contains
     * its string, so a null list makes every flag false and ["update"] makes only canBeUpdated
     * true.
     */
    override fun invoke(data: DataShipmentRequestPosition) = ShipmentRequestPosition(
        positionId = data.positionId,
        plu = data.article,
        name = data.itemName,
        unit = ProductUnit.of(data.unitOfMeasureCode) ?: ProductUnit.ST,
        photos = Photos(
            thumbnail = data.photoThumbnail,
            fullSize = data.photoFullSize,
        ),
        quantityInShipmentRequest = data.quantity,
        totalSum = data.totalSum,
        stock = data.stock,
        productionDateTime = data.productionDateTime,
        expirationDateTime = data.expirationDateTime,
        creationDateTime = data.creationDateTime,
        veterinaryRiskCategory = data.veterinaryRiskCategory?.let { VeterinaryRiskCategoryMapper(it) },
        shelfLifeNecessity = ShelfLifeNecessity.of(data.shelfLifeNecessity) ?: ShelfLifeNecessity.NOT_REQUIRED,
        requireScan = data.requireScan,
        defect = data.defect?.let { DefectMapper(it) },
        canBeUpdated = data.affordances?.contains(POSITION_AFFORDANCE_UPDATE) == true,
        canBeDeleted = data.affordances?.contains(POSITION_AFFORDANCE_DELETE) == true,
        defectCanBeChanged = data.affordances?.contains(POSITION_AFFORDANCE_AVAILABLE_DEFECTS) == true,
        expirationDateCanBeEdited = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE) == true,
        expirationTimeCanBeEdited = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME) == true,
        inputByUom = data.affordances?.contains(POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM) == true,
    )
}
