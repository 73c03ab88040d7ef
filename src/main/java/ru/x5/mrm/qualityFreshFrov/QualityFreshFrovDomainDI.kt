/*
 * Koin module that adds the data bindings and builds a new completion use case for every request.
 */
package ru.x5.mrm.qualityFreshFrov

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.mrm.qualityFreshFrov.data.qualityFreshFrovDataModule

val qualityFreshFrovDomainModule = module {
    includes(qualityFreshFrovDataModule)

    factoryOf(::ManagerGkCompleteTaskUseCase)
}
