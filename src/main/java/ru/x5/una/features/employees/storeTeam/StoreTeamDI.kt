/*
 * Koin module for the store team feature that declares nothing itself and only includes the common
 * employee and department data modules plus the store team presentation module.
 */
package ru.x5.una.features.employees.storeTeam

import org.koin.dsl.module

import ru.x5.una.features.departments.common.data.departmentsCommonDataModule
import ru.x5.una.features.employees.common.data.employeesCommonDataModule
import ru.x5.una.features.employees.storeTeam.presentation.storeTeamPresentationModule

val storeTeamModule = module {
    includes(
        employeesCommonDataModule,
        departmentsCommonDataModule,
        storeTeamPresentationModule
    )
}
