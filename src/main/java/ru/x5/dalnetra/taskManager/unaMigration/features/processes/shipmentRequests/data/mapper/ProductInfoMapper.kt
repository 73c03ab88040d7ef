/*
 * Builds the domain ProductInfo from its data counterpart by copying plu, name and unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ProductInfo

@Deprecated("")
object ProductInfoMapper {

    /**
     * unit is passed through as given, not run through ProductUnit.of with the ST fallback that
     * the position mapper applies.
     */
    operator fun invoke(data: DataProductInfo): ProductInfo {
        return ProductInfo(
            plu = data.plu,
            name = data.name,
            unit = data.unit
        )
    }
}
