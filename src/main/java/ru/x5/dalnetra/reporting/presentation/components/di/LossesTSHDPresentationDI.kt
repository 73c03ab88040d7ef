package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.usecase.LoadLossesTSHDWidgetUseCase

/**
 * Use cases of the TSHD losses widget. Factories give each injection a fresh use case; the
 * repositories come from the data module of the same report.
 */
val lossesTSHDPresentationModule = module {
    factory { LoadLossesTSHDWidgetUseCase(get()) }
}
