/*
 * Registers a Koin module that builds four load use cases: the widget and detail pair from the tsx
 * package and the matching pair from the ts5 package. Each use case wraps the repository of its
 * own kind, which the module resolves from the container.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.repository.ApelsinCardTS5DetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.usecase.LoadApelsinCardTS5DetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.repository.ApelsinCardTS5WidgetRepository
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.usecase.LoadApelsinCardTS5WidgetUseCase
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.repository.ApelsinCardTSXDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.usecase.LoadApelsinCardTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.repository.ApelsinCardTSXWidgetRepository
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.usecase.LoadApelsinCardTSXWidgetUseCase

/**
 * Being internal, this module is visible only inside its Kotlin module, so it has to be loaded
 * from there.
 */
internal val apelsinCardPresentationModule = module {
    // A factory creates a new use case on every injection. get needs a repository binding
    // registered in the container, or resolution fails at runtime.
    factory { LoadApelsinCardTSXWidgetUseCase(get<ApelsinCardTSXWidgetRepository>()) }
    factory { LoadApelsinCardTS5WidgetUseCase(get<ApelsinCardTS5WidgetRepository>()) }
    factory { LoadApelsinCardTSXDetailUseCase(get<ApelsinCardTSXDetailRepository>()) }
    factory { LoadApelsinCardTS5DetailUseCase(get<ApelsinCardTS5DetailRepository>()) }
}
