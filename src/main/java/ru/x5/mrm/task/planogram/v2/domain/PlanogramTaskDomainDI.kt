/*
 * Koin module that includes the planogram task data module and builds a new
 * PlanogramTaskInteractor for each injection.
 */
package ru.x5.mrm.task.planogram.v2.domain

import org.koin.dsl.module
import ru.x5.mrm.task.planogram.v2.data.planogramTaskDataModule

val planogramTaskDomainModule = module {
    includes(planogramTaskDataModule)
    factory { PlanogramTaskInteractor(get(), get()) }
}
