/*
 * Koin module that builds both RTO daily TS5 use cases, each from a repository looked up in the
 * Koin graph.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.repository.RtoDailyTS5TableRepository
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.usecase.LoadRtoDailyTableTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.repository.RtoDailyTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.usecase.LoadRtoDailyTS5UseCase

val rtoDailyTS5PresentationModule = module {

    // factory gives a new use case on each injection; get throws if no loaded module defines the
    // repository.
    factory { LoadRtoDailyTS5UseCase(get<RtoDailyTS5Repository>()) }
    factory { LoadRtoDailyTableTS5UseCase(get<RtoDailyTS5TableRepository>()) }
}
