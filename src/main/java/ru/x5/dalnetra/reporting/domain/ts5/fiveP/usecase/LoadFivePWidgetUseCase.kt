package ru.x5.dalnetra.reporting.domain.ts5.fiveP.usecase

import ru.x5.dalnetra.reporting.domain.ts5.fiveP.model.FivePWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.repository.FivePWidgetRepository

internal class LoadFivePWidgetUseCase(private val fivePWidgetRepository: FivePWidgetRepository) {
    /**
     * Returns the repository result unchanged; operator lets callers write useCase().
     */
    suspend operator fun invoke(): FivePWidgetItem {
        return fivePWidgetRepository.getFivePWidget()
    }
}
