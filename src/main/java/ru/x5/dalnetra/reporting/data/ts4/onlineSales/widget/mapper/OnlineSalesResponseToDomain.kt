/*
 * Converts a deserialized online sales response into the domain model by copying nine values from
 * its nested result data, renaming text fields such as revenueText to revenueRub.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.mapper

import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.model.OnlineSalesResponse
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.model.OnlineSalesModel

object OnlineSalesResponseToDomain : (OnlineSalesResponse) -> OnlineSalesModel {

    override fun invoke(response: OnlineSalesResponse): OnlineSalesModel {
        // A missing result or data yields a model whose fields are all null, instead of throwing.
        val data = response.result?.data
        return OnlineSalesModel(
            period = data?.period,
            revenueRub = data?.revenueText,
            revenueRatio = data?.revenueRatioText,
            avgRequest = data?.avgRequestText,
            avgRequestDelta = data?.avgRequestDeltaText,
            mainColor = data?.mainColor,
            revenueColor = data?.revenueColor,
            avgRequestColor = data?.avgRequestColor,
            updatedAt = data?.updatedAt
        )
    }
}
