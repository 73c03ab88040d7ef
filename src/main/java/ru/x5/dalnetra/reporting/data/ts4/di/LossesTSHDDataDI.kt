/*
 * Wires the TSHD losses widget's data layer into Koin: one repository and one API, each built once
 * and then shared by every injection.
 */
package ru.x5.dalnetra.reporting.data.ts4.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.api.LossesTSHDApi
import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.api.LossesTSHDApiImpl
import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.repository.LossesTSHDRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.repository.LossesTSHDRepository

val lossesTSHDDataModule: Module = module {
    single<LossesTSHDRepository> { LossesTSHDRepositoryImpl(get(), get()) }

    // The qualifier must match the name the HttpClient is registered under, or resolving this API
    // fails at runtime.
    single<LossesTSHDApi> { LossesTSHDApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient"))) }
}
