package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.npc.LoadNpcUseCase
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.usecase.LoadNpcTSXDetailUseCase

/**
 * Use cases of the TSX NPS widget and detail. Factories give each injection a fresh use case; the
 * repositories come from the data module of the same report.
 */
val npsPresentationModule = module {
    factory { LoadNpcUseCase(get()) }
    factory { LoadNpcTSXDetailUseCase(get()) }
}
