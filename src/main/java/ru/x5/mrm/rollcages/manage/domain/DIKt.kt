/*
 * Defines the Koin domain module, which includes the data module's bindings and creates a new
 * interactor instance on each injection.
 */
@file:JvmName("DIKt")

package ru.x5.mrm.rollcages.manage.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.rollcages.manage.data.manageDataModule
import ru.x5.mrm.rollcages.manage.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.manage.domain.rollcage.RollCageInteractor

val manageDomainModule = module {
    includes(manageDataModule)

    factoryOf(::RollCageInteractor)
    factoryOf(::ProductInteractor)
}
