/*
 * Registers the profile repository in the Koin dependency graph for the profile feature.
 */
package ru.x5.una.features.employees.profile.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.employees.profile.data.repository.ProfileRepositoryImpl
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository

val profileDataModule = module {
    // factoryOf creates a new instance on every request, and bind exposes it to consumers that ask
    // for ProfileRepository.
    factoryOf(::ProfileRepositoryImpl)
        .bind<ProfileRepository>()
}
