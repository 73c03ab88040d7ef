/*
 * Declares a Koin module that supplies LoadCafeTrafficUseCase, building a fresh instance on every
 * request.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.usecase.LoadCafeTrafficUseCase

val cafeTrafficPresentationModule: Module = module {
    // get() resolves the constructor argument by type, so another loaded module must provide it.
    factory { LoadCafeTrafficUseCase(get()) }
}
