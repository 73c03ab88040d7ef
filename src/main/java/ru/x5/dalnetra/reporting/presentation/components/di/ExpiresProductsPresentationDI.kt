/*
 * Registers Koin factory definitions for the three expiring-products use cases, so every injection
 * creates a fresh instance.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase.LoadExpiresProductsNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase.LoadExpiresProductsPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.usecase.LoadExpiresProductsUseCase

val expiresProductsPresentationModule = module {
    // Each get() resolves that constructor's one dependency from the loaded Koin definitions,
    // failing at creation if none matches.
    factory { LoadExpiresProductsUseCase(get()) }
    factory { LoadExpiresProductsPageUseCase(get()) }
    factory { LoadExpiresProductsNextPageUseCase(get()) }
}
