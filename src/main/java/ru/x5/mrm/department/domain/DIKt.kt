/*
 * Koin module that includes the department data module and builds a new DepartmentInteractor on
 * each request.
 */
@file:JvmName("DIKt")

package ru.x5.mrm.department.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.department.data.departmentDataModule

val departmentDomainModule = module {

    includes(departmentDataModule)

    factoryOf(::DepartmentInteractor)
}
