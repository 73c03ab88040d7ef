/*
 * Koin module that builds the service speed widget and detail use cases, each from its repository
 * looked up in the same container.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.repository.ServiceSpeedDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.usecase.LoadServiceSpeedDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.LoadServiceSpeedUseCase
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeedRepository

val serviceSpeedPresentationModule = module {
    // factory gives a fresh use case on every request; if no repository binding is loaded,
    // resolution fails at that point.
    factory { LoadServiceSpeedUseCase(get<ServiceSpeedRepository>()) }
    factory { LoadServiceSpeedDetailUseCase(get<ServiceSpeedDetailRepository>()) }
}
