package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase.GetResourceParametersUseCase
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase.GetResourceRequirementUseCase

/**
 * Use cases of the TS5 resource requirement widget and detail. Factories give each injection a
 * fresh use case; the repositories come from the data module of the same report.
 */
val resourceRequirementPresentationModule = module {
    factory { GetResourceRequirementUseCase(get()) }
    factory { GetResourceParametersUseCase(get()) }
}
