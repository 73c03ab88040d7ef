/*
 * Copies plu, name and unit from the data-layer product info into a domain ProductInfo field by
 * field, with no conversion or defaults applied.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataProductInfo
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ProductInfo

object ProductInfoMapper : (DataProductInfo) -> ProductInfo {

    override fun invoke(data: DataProductInfo) = ProductInfo(
        plu = data.plu,
        name = data.name,
        unit = data.unit
    )
}
