/*
 * Resolves a scanned barcode to a domain BarcodeType by asking the marking repository for its raw
 * type and converting that result through BarcodeTypeMapper.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.BarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.BarcodeTypeMapper

class GetBarcodeTypeUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(barcode: String): BarcodeType = BarcodeTypeMapper(
        repository.getBarcodeType(barcode)
    )
}
