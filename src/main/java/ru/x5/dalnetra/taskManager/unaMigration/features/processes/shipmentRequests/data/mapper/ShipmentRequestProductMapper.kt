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
     * quantity always starts at 0 and productPhotoShort is always empty, whatever data holds. A
     * null addAllowed means adding is not allowed. A null affordances list turns all four flags
     * off. Unit and shelf life use the same fallbacks as positions: ST and NOT_REQUIRED.
     */
    operator fun invoke(data: DataShipmentRequestProduct): ShipmentRequestProduct {
        return ShipmentRequestProduct(
            article = data.article,
            fullName = data.fullName,
            unitOfMeasiure = ProductUnit.of(data.unitOfMeasureCode)
                ?: ProductUnit.ST,
            productPhotoShort = ProductPhotoShort(),
            quantity = 0.0f,
            netWeight = data.netWeight,
            stocks = data.stock,
            alcohol = data.alcohol,
            expirationDateTime = data.expirationDateTime,
            veterinaryRiskCategory = data.veterinaryRiskCategory?.let { VeterinaryRiskCategoryMapper(it) },
            shelfLifeNecessity = ShelfLifeNecessity.of(data.shelfLifeNecessity) ?: ShelfLifeNecessity.NOT_REQUIRED, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            messageForAdd = data.messageForAdd,
            addAllowed = data.addAllowed ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            availableDefects = data.affordances?.contains(POSITION_AFFORDANCE_AVAILABLE_DEFECTS) ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            canEditExpirationDate = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE) ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            canEditExpirationTime = data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME) ?: false, //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
            inputQuantityOnlyByPackageUom = data.affordances?.contains(POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM) ?: false //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
        )
    }
}
