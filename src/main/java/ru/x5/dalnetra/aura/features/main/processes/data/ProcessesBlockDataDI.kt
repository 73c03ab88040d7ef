/*
 * Koin module for the processes data layer: two API implementations built on a named HttpClient,
 * and two repository implementations exposed under their domain interfaces. Every binding is a
 * factory, so each injection creates a new instance.
 */
package ru.x5.dalnetra.aura.features.main.processes.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.main.processes.data.api.NcpConsumableBudgetApi
import ru.x5.dalnetra.aura.features.main.processes.data.api.NcpConsumableBudgetApiImpl
import ru.x5.dalnetra.aura.features.main.processes.data.api.ProcessesApi
import ru.x5.dalnetra.aura.features.main.processes.data.api.ProcessesApiImpl
import ru.x5.dalnetra.aura.features.main.processes.data.repository.NcpRepositoryImpl
import ru.x5.dalnetra.aura.features.main.processes.data.repository.ProcessesBlockRepositoryImpl
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.NcpRepository
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.ProcessesBlockRepository

val processesBlockDataModule = module {

    factory<ProcessesApi> {
        // The qualifier must match the HttpClient's registration name exactly, or resolution fails
        // when an API is first requested.
        ProcessesApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")))
    }

    factory<NcpConsumableBudgetApi> {
        NcpConsumableBudgetApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")))
    }

    // factoryOf resolves each constructor parameter through get(), and bind makes the instance
    // injectable by the interface type.
    factoryOf(::ProcessesBlockRepositoryImpl) bind ProcessesBlockRepository::class

    factoryOf(::NcpRepositoryImpl) bind NcpRepository::class

}
