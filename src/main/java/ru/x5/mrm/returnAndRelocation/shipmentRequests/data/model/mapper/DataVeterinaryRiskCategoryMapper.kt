/*
 * Copies the number and type of a veterinary risk category response into
 * DataVeterinaryRiskCategory; the position and product mappers call it for their nested categories
 * when one is present.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsVeterinaryRiskCategoryResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataVeterinaryRiskCategory

internal object DataVeterinaryRiskCategoryMapper : (ShipmentRequestsVeterinaryRiskCategoryResponse) -> DataVeterinaryRiskCategory {

    override fun invoke(response: ShipmentRequestsVeterinaryRiskCategoryResponse) =
        with(response) {
            DataVeterinaryRiskCategory(
                number = number,
                type = type,
            )
        }

}
