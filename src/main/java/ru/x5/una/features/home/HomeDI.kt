/*
 * Builds the home Koin module by combining the shared tasks data module with the home presentation
 * module.
 */
package ru.x5.una.features.home

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.una.features.home.presentation.homePresentationModule
import ru.x5.una.features.tasks.common.data.tasksCommonDataModule

public val homeModule: Module = module {
    includes(tasksCommonDataModule)
    includes(homePresentationModule)
}
