/*
 * Registers with Koin the widget and detail parts of the cafe front margin data layer, each a
 * repository built over its own API. Both repositories also take the selected org unit use case,
 * and both APIs share the HttpClient qualified as AuraHttpPrivateApiClient.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.api.CafeFrontMarginDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.api.CafeFrontMarginDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.repository.CafeFrontMarginDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.api.CafeFrontMarginApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.api.CafeFrontMarginApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.repository.CafeFrontMarginRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.repository.CafeFrontMarginDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.repository.CafeFrontMarginRepository

val cafeFrontMarginDataModule = module {
    // Each single is built once, on first request, so declaring the API after the repository that
    // needs it works.
    single<CafeFrontMarginRepository> {
        CafeFrontMarginRepositoryImpl(
            get<CafeFrontMarginApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }

    // Resolution fails at runtime unless another loaded module provides an HttpClient under
    // exactly this qualifier.
    single<CafeFrontMarginApi> {
        CafeFrontMarginApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }

    single<CafeFrontMarginDetailRepository> {
        CafeFrontMarginDetailRepositoryImpl(
            get<CafeFrontMarginDetailApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }

    // Uses the same qualified client as the widget API.
    single<CafeFrontMarginDetailApi> {
        CafeFrontMarginDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }
}
