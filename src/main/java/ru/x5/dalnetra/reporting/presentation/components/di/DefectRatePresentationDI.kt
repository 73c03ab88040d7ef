package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.usecase.LoadDefectRateTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.usecase.LoadDefectRateUseCase

/**
 * Use cases of the TS5 defect rate widget and its details. Factories give each injection a fresh use case; the
 * repositories come from the data module of the same report.
 */
val defectRatePresentationModule = module {
    factory { LoadDefectRateUseCase(get()) }
    factory { LoadDefectRateTableUseCase(get()) }
}
