/*
 * Koin module supplying the TwoPi widget and table use cases, each built on a repository resolved
 * by Koin.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.repository.TwoPiTableRepository
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.usecase.LoadTwoPiTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.repository.TwoPiTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.usecase.LoadTwoPiTS5UseCase

/**
 * internal keeps this definition visible only inside the same Kotlin module.
 */
internal val twoPiPresentationModule = module {

    factory { LoadTwoPiTS5UseCase(get<TwoPiTS5Repository>()) }
    factory { LoadTwoPiTableUseCase(get<TwoPiTableRepository>()) }
}
