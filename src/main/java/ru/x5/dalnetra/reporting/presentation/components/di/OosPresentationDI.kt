package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.CreateCheckShelfTaskUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosInitialTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosPluListForTasksUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosTableSecondLevelUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosTableThirdLevelUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.usecase.LoadOosUseCase

/**
 * Use cases of the OOS widget, detail table levels and shelf-check tasks. Factories give each
 * injection a fresh use case; the repositories come from the data module of the same report.
 */
val oosPresentationModule = module {
    factory { LoadOosUseCase(get()) }
    factory { LoadOosInitialTableUseCase(get()) }
    factory { LoadOosTableSecondLevelUseCase(get()) }
    factory { LoadOosTableThirdLevelUseCase(get()) }
    factory { LoadOosPluListForTasksUseCase(get()) }
    factory { CreateCheckShelfTaskUseCase(get()) }
}
