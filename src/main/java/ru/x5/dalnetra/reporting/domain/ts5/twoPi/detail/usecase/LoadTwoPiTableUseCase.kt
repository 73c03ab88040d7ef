/*
 * Exposes loading of the TwoPi table as a callable object that forwards to the repository.
 */
package ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.repository.TwoPiTableRepository

class LoadTwoPiTableUseCase(private val twoPiTableRepository: TwoPiTableRepository) {
    /**
     * The inferred return type is Result<List<TwoPiTableModel>>.
     */
    suspend operator fun invoke() = twoPiTableRepository.getCategoriesPage()
}
