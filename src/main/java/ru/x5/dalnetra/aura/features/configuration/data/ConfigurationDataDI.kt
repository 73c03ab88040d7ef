/*
 * Registers the configuration data layer with Koin, so each request for ConfigurationApi or
 * ConfigurationRepository creates a new implementation instance.
 */
package ru.x5.dalnetra.aura.features.configuration.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.configuration.data.api.ConfigurationApi
import ru.x5.dalnetra.aura.features.configuration.data.api.ConfigurationApiImpl
import ru.x5.dalnetra.aura.features.configuration.data.repository.ConfigurationRepositoryImpl
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository

val configurationDataModule: Module = module {
    factory {
        // Needs an HttpClient registered under the qualifier UnaHttpPrivateApiClient; without that
        // definition, resolving ConfigurationApi fails.
        ConfigurationApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")))
    } bind ConfigurationApi::class

    // factoryOf fills each constructor parameter of ConfigurationRepositoryImpl from the
    // container.
    factoryOf(::ConfigurationRepositoryImpl) bind ConfigurationRepository::class
}
