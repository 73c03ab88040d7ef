/*
 * Converts a data-layer shipment request position into the domain ShipmentRequestPosition. Most
 * fields are copied, and unit and shelf-life codes get defaults when their of factory returns
 * null. The nested veterinary category and defect go to their own mappers. The raw affordances
 * string list is reduced to boolean permission flags by matching it against the constants declared
 * here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition

/**
 * These strings must equal the affordance values in data exactly; contains is case-sensitive, so
 * "Update" would not enable canBeUpdated.
 */
private const val POSITION_AFFORDANCE_UPDATE = "update"
private const val POSITION_AFFORDANCE_DELETE = "delete"
private const val POSITION_AFFORDANCE_AVAILABLE_DEFECTS = "available-defects"
private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE = "edit-expiration-date"
private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME = "edit-expiration-time"
/**
 * This single constant, split over two lines, alone controls inputByUom.
 */
private const val POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM =
    "input-quantity-only-by-package-uom"

@Deprecated("")
object ShipmentRequestPositionMapper {

    /**
     * unit and shelfLifeNecessity are never null here: when their of factory returns null, they
     * fall back to ProductUnit.ST and ShelfLifeNecessity.NOT_REQUIRED.
     */
    operator fun invoke(data: DataShipmentRequestPosition): ShipmentRequestPosition {
        // Each of the six affordance flags is true only if the list contains its exact string, and
        // a null list turns all six off. For example, ["update", "delete"] gives canBeUpdated and
        // canBeDeleted true and the other four false. requireScan is copied directly rather than
        // derived from affordances. photos is always a ProductPhotoShort built from the two photo
        // fields, even when both are null.
        return ShipmentRequestPosition(
            positionId = data.positionId,
            plu = data.article,
            name = data.itemName,
            unit = ProductUnit.of(data.unitOfMeasureCode)
                ?: ProductUnit.ST,
            photos = ProductPhotoShort(
                thumbnail = data.photoThumbnail,
                fullSize = data.photoFullSize
            ),
            quantityInShipmentRequest = data.quantity,
            totalSum = data.totalSum,
            stock = data.stock,
            productionDateTime = data.productionDateTime,
            expirationDateTime = data.expirationDateTime,
            creationDateTime = data.creationDateTime,
            veterinaryRiskCategory = data.veterinaryRiskCategory?.let { VeterinaryRiskCategoryMapper(it) },
            defect = data.defect?.let { DefectMapper(it) },
            shelfLifeNecessity = ShelfLifeNecessity.of(data.shelfLifeNecessity)
                ?: ShelfLifeNecessity.NOT_REQUIRED,
            canBeUpdated = data.affordances?.contains(POSITION_AFFORDANCE_UPDATE) ?: false,
            canBeDeleted = data.affordances?.contains(POSITION_AFFORDANCE_DELETE) ?: false,
            requireScan = data.requireScan,
            defectCanBeChanged = data.affordances?.contains(POSITION_AFFORDANCE_AVAILABLE_DEFECTS) ?: false,
            expirationDateCanBeEdited = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE) ?: false,
            expirationTimeCanBeEdited = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME) ?: false,
            inputByUom = data.affordances?.contains(POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM) ?: false //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
        )
    }
}
