package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequestProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct

/**
 * Same strings as in ShipmentRequestPositionMapper, but kept as separate private copies. Changing
 * a value here does not change the position mapper, so the two must be edited together.
 */
private const val POSITION_AFFORDANCE_AVAILABLE_DEFECTS = "available-defects"
private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE = "edit-expiration-date"
private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME = "edit-expiration-time"
private const val POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM =
    "input-quantity-only-by-package-uom"

@Deprecated("")
object ShipmentRequestProductMapper {

    /**
     * quantityInShipmentRequest always starts at 0, quantity is the barcode's net weight and photos
     * is always empty, whatever data holds. A
     * null addAllowed means adding is not allowed. A null affordances list turns all four flags
     * off. Unit and shelf life use the same fallbacks as positions: ST and NOT_REQUIRED.
     */
    operator fun invoke(data: DataShipmentRequestProduct): ShipmentRequestProduct {
        return ShipmentRequestProduct(
            plu = data.article,
            name = data.fullName,
            unit = ProductUnit.of(data.unitOfMeasureCode)
                ?: ProductUnit.ST,
            photos = ProductPhotoShort(),
            quantityInShipmentRequest = 0.0f,
            quantity = data.netWeight,
            stock = data.stock,
            isAlcohol = data.alcohol,
            expirationDateTime = data.expirationDateTime,
            veterinaryRiskCategory = data.veterinaryRiskCategory?.let { VeterinaryRiskCategoryMapper(it) },
            shelfLifeNecessity = ShelfLifeNecessity.of(data.shelfLifeNecessity) ?: ShelfLifeNecessity.NOT_REQUIRED, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            messageAboutInabilityToAdd = data.messageForAdd,
            canBeAdded = data.addAllowed ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            defectCanBeChanged = data.affordances?.contains(POSITION_AFFORDANCE_AVAILABLE_DEFECTS) ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            expirationDateCanBeEdited = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE) ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            expirationTimeCanBeEdited = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME) ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            inputByUom = data.affordances?.contains(POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM) ?: false //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
        )
    }
}
