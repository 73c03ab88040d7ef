/*
 * Koin module that supplies SelectedOrgUnitRepositoryImpl wherever SelectedOrgUnitRepository is
 * requested.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.data.repository.SelectedOrgUnitRepositoryImpl
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository

val orgUnitCommonDataModule = module {
    // factoryOf creates a new instance for each request and gets the storage constructor argument
    // from Koin.
    factoryOf(::SelectedOrgUnitRepositoryImpl) bind SelectedOrgUnitRepository::class
}
