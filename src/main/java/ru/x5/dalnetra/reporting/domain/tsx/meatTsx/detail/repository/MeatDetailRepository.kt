/*
 * Declares one suspending call that turns load parameters into a detail model; implementations
 * decide where the data comes from.
 */
package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatLoadParams

interface MeatDetailRepository {
    suspend fun getDetail(params: MeatLoadParams): MeatDetailModel
}
