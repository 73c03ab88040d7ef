/*
 * Koin wiring for the common task domain layer.
 */
package ru.x5.mrm.task.common.domain

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.mrm.task.common.data.taskCommonDataModule

val taskCommonDomainModule: Module = module {

    includes(taskCommonDataModule)

    // factoryOf creates a new ReassignUseCase on each request and injects its repository.
    factoryOf(::ReassignUseCase)
}
