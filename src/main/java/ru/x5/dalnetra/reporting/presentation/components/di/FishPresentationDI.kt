/*
 * Provides the fish production widget and detail use cases as Koin factories, each taking one
 * dependency resolved through get().
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.usecase.LoadFishTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.usecase.LoadFishWidgetInfoUseCase

val fishPresentationModule = module {
    factory { LoadFishWidgetInfoUseCase(get()) }
    factory { LoadFishTSXDetailUseCase(get()) }
}
