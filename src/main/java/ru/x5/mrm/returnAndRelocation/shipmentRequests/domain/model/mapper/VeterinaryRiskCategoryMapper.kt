/*
 * Copies the number and type of a data-layer veterinary risk category into the domain type. The
 * product mapper calls it only for a non-null category.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataVeterinaryRiskCategory
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.VeterinaryRiskCategory

object VeterinaryRiskCategoryMapper : (DataVeterinaryRiskCategory) -> VeterinaryRiskCategory {
    override fun invoke(data: DataVeterinaryRiskCategory): VeterinaryRiskCategory {
        return VeterinaryRiskCategory(
            data.number,
            data.type
        )
    }
}
