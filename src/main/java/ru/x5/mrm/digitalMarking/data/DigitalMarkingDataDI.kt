/*
 * Registers the digital marking API and repository in Koin as factories, so every resolution
 * builds a new instance bound to its interface.
 */
package ru.x5.mrm.digitalMarking.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val digitalMarkingDataModule = module {
    factory {
        DigitalMarkingApiImpl(
            gkPrivateClient = get<HttpClient>(qualifier = named(name = "gkHttpPrivateApiClient")),
        )
    } bind DigitalMarkingApi::class

    factoryOf(constructor = ::DigitalMarkingRepositoryImpl) bind DigitalMarkingRepository::class
}
