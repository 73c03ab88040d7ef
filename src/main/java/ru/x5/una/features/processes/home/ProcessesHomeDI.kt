/*
 * Combines the shared processes data bindings with the home presentation bindings into one Koin
 * module for the processes home feature.
 */
package ru.x5.una.features.processes.home

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.una.features.processes.common.data.processesCommonDataModule
import ru.x5.una.features.processes.home.presentation.processesHomePresentationModule

public val processesHomeModule: Module = module {
    includes(processesCommonDataModule)
    includes(processesHomePresentationModule)
}
