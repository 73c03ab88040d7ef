/*
 * Koin module that builds the departments repository from the backend HTTP client.
 */
package ru.x5.una.features.departments.common.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.departments.common.data.repository.DepartmentsRepositoryImpl
import ru.x5.una.features.departments.common.domain.repository.DepartmentsRepository

val departmentsCommonDataModule = module {
    // factory creates a new repository on every injection. The qualified HttpClient must be
    // declared in another loaded module, or resolution fails at runtime.
    factory<DepartmentsRepository> {
        DepartmentsRepositoryImpl(
            backendHttpPrivateApiClient = get<HttpClient>(named("backendHttpPrivateApiClient"))
        )
    }
}
