package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.usecase.LoadResourceRequirementTsxDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.usecase.LoadResourceRequirementTsxUseCase

/**
 * Use cases of the TSX resource requirement widget and its details. Factories give each injection a fresh use
 * case; the repositories come from the data module of the same report.
 */
val resourceRequirementTsxPresentationModule = module {
    factory { LoadResourceRequirementTsxUseCase(get()) }
    factory { LoadResourceRequirementTsxDetailUseCase(get()) }
}
