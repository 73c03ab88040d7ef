package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosCategoryDataResponse
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategory

internal object OosCategoryMapper : (OosCategoryDataResponse) -> OosCategory {
    override fun invoke(response: OosCategoryDataResponse): OosCategory {
        // isHighMarket arrives as a number: anything other than 0 (for example 1 or -1) maps to
        // true, and 0 or a missing flag maps to false. All other fields are copied unchanged.
        return OosCategory(
            categoryId = response.categoryId,
            category = response.category,
            ui3Id = response.ui3Id,
            ui3 = response.ui3,
            pluId = response.pluId,
            pluNm = response.pluNm,
            missingAmount = response.missingAmount,
            totalAmount = response.totalAmount,
            highMarket = response.highMarket,
            lowMarket = response.lowMarket,
            isHighMarket = ((response.isHighMarket ?: 0) != 0),
            oos = response.oos,
        )
    }
}
