/*
 * Maps the network response to the domain model, passing the fields by position.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget

import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LossesMonthTS5

object LossesMonthTS5Mapper : (LossesMonthTS5Response) -> LossesMonthTS5 {
    override fun invoke(
        response: LossesMonthTS5Response,
    ): LossesMonthTS5 = with(response) {
        LossesMonthTS5(
            updateDateTime,
            losses?.factLossesPct,
            losses?.factLossesValue,
            lossesPlan,
        )
    }
}
