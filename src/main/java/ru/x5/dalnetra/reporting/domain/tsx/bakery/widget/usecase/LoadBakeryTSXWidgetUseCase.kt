package ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.repository.BakeryTSXRepository

class LoadBakeryTSXWidgetUseCase(
    val repository: BakeryTSXRepository
) {
    /**
     * Passes the repository result through unchanged, including any thrown exception.
     */
    suspend operator fun invoke(): BakeryTSXModel = repository.getWidget()
}
