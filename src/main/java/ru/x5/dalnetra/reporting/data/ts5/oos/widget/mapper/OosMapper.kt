/*
 * Builds the domain Oos from an OosResponse, copying fields from result.data and
 * result.config.base. Each lookup is null-safe, so a missing result, data or config gives null
 * fields instead of throwing.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.widget.model.OosResponse
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.model.Oos

object OosMapper : (OosResponse) -> Oos {

    override fun invoke(response: OosResponse): Oos {
        return Oos(
            updatedAt = response.result?.data?.updatedAt,
            hasDetail = response.result?.config?.base?.hasDetail,
            period = response.result?.data?.period,
            totalAmount = response.result?.data?.totalAmount,
            availableAmount = response.result?.data?.availableAmount,
            missingAmount = response.result?.data?.missingAmount,
            progress = response.result?.data?.progress?.toInt(),
            color = response.result?.data?.color
        )
    }

}
