/*
 * Converts a distribution-info API response into the domain DistributionInfo by copying its five
 * quantity fields one to one, with no defaults or conversion.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.DistributionInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo

class DistributionInfoMapper : Mapper<DistributionInfoResponse, DistributionInfo> {
    override fun map(t: DistributionInfoResponse): DistributionInfo {
        // Values pass through untouched, so a field added to both models has to be wired here by
        // hand.
        return DistributionInfo(
            salesAreaQuantity = t.salesAreaQuantity,
            warehouseQuantity = t.warehouseQuantity,
            undistributedStorageQuantity = t.undistributedStorageQuantity,
            pendingDistributionQuantity = t.pendingDistributionQuantity,
            salesAreaRemainingCapacityQuantity = t.salesAreaRemainingCapacityQuantity,
        )
    }
}
