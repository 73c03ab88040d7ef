/*
 * Turns a widget response into the domain RtoComplete by copying eight fields through safe calls,
 * so any missing level of the response gives null fields instead of an exception.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.model.RtoCompleteResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.model.RtoComplete

object RtoCompleteMapper : Function1<RtoCompleteResponse, RtoComplete> {
    override fun invoke(response: RtoCompleteResponse): RtoComplete {
        // hasDetail comes from result.config.base and the other seven from result.data, so a
        // missing data block still keeps hasDetail.
        return RtoComplete(
            updatedAt = response.result?.data?.updatedAt,
            hasDetail = response.result?.config?.base?.hasDetail,
            period = response.result?.data?.period,
            color = response.result?.data?.color,
            currentMonthNum = response.result?.data?.currentMonthNum,
            currentMonthFactQty = response.result?.data?.currentMonthFactQty,
            currentMonthPlanQty = response.result?.data?.currentMonthPlanQty,
            currentMonthFactPct = response.result?.data?.currentMonthFactPct,
        )
    }
}
