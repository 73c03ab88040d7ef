/*
 * Converts the losses response into the domain model: it copies the month name and plan and takes
 * the fact values from the nested losses block.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5

import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LossesInterInventoryTS5

internal object LossesInterInventoryTS5Mapper: (LossesInterInventoryTS5Response) -> LossesInterInventoryTS5 {

    override fun invoke(response: LossesInterInventoryTS5Response): LossesInterInventoryTS5 {
        return LossesInterInventoryTS5(
            monthName = response.monthName,
            factLossesPct = response.losses?.factLossesPct,
            factLossesValue = response.losses?.factLossesValue,
            planLossesPct = response.lossesPlan
        )
    }
}
