/*
 * Registers price-verification data-layer singletons in Koin, keyed by the domain repository
 * interfaces. Definitions are resolved lazily on first lookup. Each repository pulls in its API
 * and each API pulls in the named HTTP client, so the order of the `single` blocks does not
 * matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.api.PriceVerificationDetailApi
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.api.PriceVerificationDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.repository.PriceVerificationDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget.PriceVerificationApi
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget.PriceVerificationApiImpl
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget.PriceVerificationRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.repository.PriceVerificationDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.PriceVerificationRepository

/**
 * DI coverage for price-verification widget + detail.
 *
 * Registers the widget chain
 * (`PriceVerificationApi → PriceVerificationRepositoryImpl`, the API
 * targeting the Una private HTTP client) and the detail chain
 * (`PriceVerificationDetailApi → PriceVerificationDetailRepositoryImpl`,
 * also Una HTTP, the repository built with `GetSelectedOrgUnitUseCase`).
 */
val priceVerificationDataModule: Module = module {
    // Unlike the detail repository, the widget repository takes only its API and gets no org-unit
    // use case.
    single<PriceVerificationRepository> {
        PriceVerificationRepositoryImpl(get<PriceVerificationApi>())
    }
    single<PriceVerificationApi> {
        // Uses the Una qualifier, not the Aura one used by the poultry module. The name must match
        // the client registration exactly, or resolution fails at runtime.
        val client = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        PriceVerificationApiImpl(client)
    }
    single<PriceVerificationDetailRepository> {
        PriceVerificationDetailRepositoryImpl(
            get<PriceVerificationDetailApi>(),
            get<GetSelectedOrgUnitUseCase>(),
        )
    }
    // Each definition is created once per Koin container, so this API and the detail repository
    // remain single instances for as long as that container lives.
    single<PriceVerificationDetailApi> {
        val client = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        PriceVerificationDetailApiImpl(client)
    }
}
