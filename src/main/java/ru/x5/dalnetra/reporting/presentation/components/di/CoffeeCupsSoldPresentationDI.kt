/*
 * Declares a Koin module that creates a fresh LoadCoffeeCupsSoldUseCase per injection.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.usecase.LoadCoffeeCupsSoldUseCase

/**
 * The value is named coffeeSoldPresentationModule, not after the file, so refer to it by this name
 * when loading modules.
 */
val coffeeSoldPresentationModule: Module = module {
    factory { LoadCoffeeCupsSoldUseCase(get()) }
}
