/*
 * Builds the tasks home feature's Koin module by combining the shared tasks data module with the
 * home presentation module.
 */
package ru.x5.una.features.tasks.home

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.una.features.tasks.common.data.tasksCommonDataModule
import ru.x5.una.features.tasks.home.presentation.tasksHomePresentationModule

public val tasksHomeModule: Module = module {
    includes(tasksCommonDataModule)
    includes(tasksHomePresentationModule)
}
