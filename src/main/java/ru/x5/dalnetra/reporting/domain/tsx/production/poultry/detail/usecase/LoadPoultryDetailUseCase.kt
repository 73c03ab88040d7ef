/*
 * Exposes poultry detail loading as a callable object that passes the params to the repository
 * unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.repository.PoultryDetailRepository

class LoadPoultryDetailUseCase(
    private val repository: PoultryDetailRepository
) {
    /**
     * The operator invoke lets callers write useCase(params); the repository's result or exception
     * is passed through without any mapping.
     */
    suspend operator fun invoke(params: PoultryLoadParams): PoultryDetailModel {
        return repository.getDetail(params)
    }
}
