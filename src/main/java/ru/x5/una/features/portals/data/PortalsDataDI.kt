/*
 * Registers the portals data layer in Koin, exposing PortalsRepositoryImpl under the
 * PortalsRepository interface.
 */
package ru.x5.una.features.portals.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.portals.data.repository.PortalsRepositoryImpl
import ru.x5.una.features.portals.domain.repository.PortalsRepository

val portalsDataModule = module {
    // A new instance is created for each injection.
    factoryOf(::PortalsRepositoryImpl) bind PortalsRepository::class
}
