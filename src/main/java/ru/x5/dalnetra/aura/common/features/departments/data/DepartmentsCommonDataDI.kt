/*
 * Koin module for the departments data layer; each request for DepartmentsRepository or
 * DepartmentsApi creates a fresh instance, and the API wraps the HttpClient registered under a
 * named qualifier.
 */
package ru.x5.dalnetra.aura.common.features.departments.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.departments.data.api.DepartmentsApi
import ru.x5.dalnetra.aura.common.features.departments.data.api.DepartmentsApiImpl
import ru.x5.dalnetra.aura.common.features.departments.data.repository.DepartmentsRepositoryImpl
import ru.x5.dalnetra.aura.common.features.departments.domain.repository.DepartmentsRepository

@Deprecated("")
val departmentsCommonDataModule = module {
    // Koin resolves the constructor arguments of DepartmentsRepositoryImpl from the graph.
    factoryOf(::DepartmentsRepositoryImpl) bind DepartmentsRepository::class

    factory {
        // Resolution fails if no HttpClient is registered under this exact name.
        DepartmentsApiImpl(
            backendPrivateClient = get(named("UnaHttpPrivateApiClient")),
        )
    } bind DepartmentsApi::class
}
