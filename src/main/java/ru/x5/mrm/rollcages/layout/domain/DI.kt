/*
 * Koin module for the layout domain that brings in the data-layer bindings and registers a profile
 * use case and four interactors as factories, each built from constructor arguments Koin resolves.
 */
package ru.x5.mrm.rollcages.layout.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.rollcages.layout.data.layoutDataModule
import ru.x5.mrm.rollcages.layout.domain.department.DepartmentInteractor
import ru.x5.mrm.rollcages.layout.domain.print.PrintSettingsInteractor
import ru.x5.mrm.rollcages.layout.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.layout.domain.rollcage.RollCageInteractor
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase

val layoutDomainModule = module {

    // Loading this module also loads the included bindings.
    includes(layoutDataModule)

    // With factoryOf, each injection gets a new instance.
    factoryOf(::GetUserProfileUseCase)
    factoryOf(::DepartmentInteractor)
    factoryOf(::RollCageInteractor)
    factoryOf(::ProductInteractor)
    factoryOf(::PrintSettingsInteractor)
}
