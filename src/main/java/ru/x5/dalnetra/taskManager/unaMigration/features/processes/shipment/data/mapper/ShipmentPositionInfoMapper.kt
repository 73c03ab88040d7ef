/*
 * Flattens a data-layer position and its optional data-layer photos into one ShipmentPositionInfo.
 * The position kind is kept as a ShipmentPositionType value from ShipmentPositionTypeMapper rather
 * than as a subclass. The product is built the same way as in ShipmentPositionMapper, but the
 * photos argument here is the data-layer type and has no default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentProduct

/**
 * Unlike ShipmentPositionMapper, this carries over no type-specific fields such as the veterinary
 * risk quantity or the bottling date count. It keeps only the common quantities, the package-unit
 * flag and the type.
 */
@Deprecated("")
internal object ShipmentPositionInfoMapper {

    /**
     * A null photos value leaves both photos null. A unit code that ProductUnit.of does not
     * recognise falls back to ST. The package-unit flag is true only when that affordance is
     * present.
     */
    operator fun invoke(
        data: DataShipmentPosition,
        photos: DataShipmentPositionPhotos?
    ): ShipmentPositionInfo = ShipmentPositionInfo(
        id = data.id,
        product = ShipmentProduct(
            plu = data.plu,
            name = data.itemName,
            unit = ProductUnit.of(data.unitOfMeasureCode) ?: ProductUnit.ST,
            stock = data.stock,
            photoThumbnail = photos?.thumbnail,
            photoFullSize = photos?.fullSize
        ),
        targetQuantity = data.targetQuantity,
        quantity = data.quantity,
        isInputByUom = data.affordances
            .contains(DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM),
        type = ShipmentPositionTypeMapper(data.type),
    )

}
