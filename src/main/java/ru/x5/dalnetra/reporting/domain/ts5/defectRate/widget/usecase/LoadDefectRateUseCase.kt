package ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model.DefectRateWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.repository.DefectRateRepository

class LoadDefectRateUseCase(private val rtoDailyRepository: DefectRateRepository) {

    /**
     * Not an operator function, so call invoke() by name; the repository result passes through
     * unchanged.
     */
    suspend fun invoke(): DefectRateWidgetItem {
        return rtoDailyRepository.getWidgetInfo()
    }
}
