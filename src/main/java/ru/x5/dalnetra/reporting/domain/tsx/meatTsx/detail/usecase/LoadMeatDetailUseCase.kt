/*
 * Wraps a detail repository so callers can run the load like a function call, e.g.
 * useCase(params).
 */
package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.repository.MeatDetailRepository

class LoadMeatDetailUseCase(
    private val repository: MeatDetailRepository
) {
    /**
     * Passes the parameters through unchanged and returns the repository's result; any exception
     * from the repository reaches the caller.
     */
    suspend operator fun invoke(params: MeatLoadParams): MeatDetailModel {
        return repository.getDetail(params)
    }
}
