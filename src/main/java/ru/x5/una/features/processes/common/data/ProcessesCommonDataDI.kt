/*
 * Registers Koin factories for the processes API and the common repository, so each lookup builds
 * a new instance.
 */
package ru.x5.una.features.processes.common.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.una.features.processes.common.data.api.ProcessesApi
import ru.x5.una.features.processes.common.data.api.ProcessesApiImpl
import ru.x5.una.features.processes.common.data.repository.ProcessesCommonRepositoryImpl
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository

internal val processesCommonDataModule = module {
    factory {
        // The HTTP client is resolved by its qualifier name, so one must be registered under
        // exactly this name.
        ProcessesApiImpl(get(named("backendHttpPrivateApiClient")))
    } bind ProcessesApi::class

    // factoryOf resolves every constructor parameter of the implementation from the container.
    factoryOf(::ProcessesCommonRepositoryImpl).bind<ProcessesCommonRepository>()
}
