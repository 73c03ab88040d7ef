/*
 * Registers the portals data layer with Koin, so that anything injecting PortalsRepository gets a
 * PortalsRepositoryImpl.
 */
package ru.x5.dalnetra.servicesPowers.features.portals.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.portals.data.repository.PortalsRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.portals.domain.repository.PortalsRepository

val portalsDataModule = module {
    // factoryOf builds a new instance on each injection and resolves the constructor's PortalDao
    // from the container.
    factoryOf(::PortalsRepositoryImpl) bind PortalsRepository::class
}
