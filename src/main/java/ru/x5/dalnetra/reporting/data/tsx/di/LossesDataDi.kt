/*
 * Binds the losses widget and detail repository and API interfaces to their implementations as
 * Koin singletons, with the APIs built on the client named "UnaHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.api.LossesApiDetail
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.api.LossesApiDetailImpl
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.repository.LossesDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.losses.widget.api.LossesApi
import ru.x5.dalnetra.reporting.data.tsx.losses.widget.api.LossesApiImpl
import ru.x5.dalnetra.reporting.data.tsx.losses.widget.repository.LossesRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.repository.LossesDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.repository.LossesRepository

val lossesDataModule = module {
    // The unnamed get() arguments are resolved by parameter type when the singleton is first
    // requested, so a missing binding surfaces then and not at startup.
    single<LossesRepository> {
        LossesRepositoryImpl(
            get(),
            get()
        )
    }

    single<LossesApi> {
        LossesApiImpl(get(named("UnaHttpPrivateApiClient")))
    }

    single<LossesDetailRepository> {
        LossesDetailRepositoryImpl(
            get(),
            get()
        )
    }

    single<LossesApiDetail> {
        // The trailing comma is legal Kotlin argument syntax and changes nothing.
        LossesApiDetailImpl(get(named("UnaHttpPrivateApiClient")),)
    }
}
