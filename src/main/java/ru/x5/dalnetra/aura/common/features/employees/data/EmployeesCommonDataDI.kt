/*
 * Registers the employees data layer in a Koin module. Each factory builds a new instance on every
 * request, and bind lets callers ask for the interface instead of the implementation.
 */
package ru.x5.dalnetra.aura.common.features.employees.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.employees.data.api.EmployeeApi
import ru.x5.dalnetra.aura.common.features.employees.data.api.EmployeeApiImpl
import ru.x5.dalnetra.aura.common.features.employees.data.repository.EmployeesRepositoryImpl
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

val employeesCommonDataModule = module {
    // The seven get() calls are resolved by the constructor's parameter types. Each one must be
    // resolvable in the container, or creating the repository throws.
    factory {
        EmployeesRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind(EmployeesRepository::class)

    // Requests the HttpClient registered under this exact qualifier. A different or misspelled
    // name fails resolution when the API is created.
    factory {
        EmployeeApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient")),
        )
    }.bind(EmployeeApi::class)
}
