/*
 * Converts one category row of the losses-detail response into the domain CafeLossesCategory,
 * passing each response field through unchanged, nulls included.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model.CafeLossesCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesCategory

internal object CafeLossesCategoryMapper : (CafeLossesCategoryResponse) -> CafeLossesCategory {

    override fun invoke(response: CafeLossesCategoryResponse): CafeLossesCategory {
        return with(response) {
            // Arguments are positional, so their order must follow the CafeLossesCategory
            // constructor; swapping two fields of the same type would still compile.
            CafeLossesCategory(
                ui4,
                lossesRub,
                lossesCnt,
                lossesRgRub,
                lossesRgCnt,
                lossesRgRatio,
                period
            )
        }
    }
}
