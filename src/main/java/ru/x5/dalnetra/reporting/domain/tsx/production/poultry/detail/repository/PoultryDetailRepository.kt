/*
 * Declares the contract for fetching poultry detail data as a suspending call.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryLoadParams

interface PoultryDetailRepository {
    /**
     * Callable only from a coroutine or another suspend function.
     */
    suspend fun getDetail(params: PoultryLoadParams): PoultryDetailModel
}
