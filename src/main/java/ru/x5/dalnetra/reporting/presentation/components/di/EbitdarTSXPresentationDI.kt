/*
 * Registers Koin factories for the widget and detail EbitdarPrev TSX use cases, each built with
 * its repository fetched from the Koin graph.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.repository.EbitdarPrevDetailTSXRepository
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.usecase.LoadEbitdarPrevDetailTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.repository.EbitdarPrevTSXRepository
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.usecase.LoadEbitdarPrevTSXUseCase

val tsxEbitdarPresentationModule = module {
    // factory builds a new use case for each injection, and get throws if no loaded module binds
    // the repository.
    factory { LoadEbitdarPrevTSXUseCase(get<EbitdarPrevTSXRepository>()) }
    factory { LoadEbitdarPrevDetailTSXUseCase(get<EbitdarPrevDetailTSXRepository>()) }
}
