/*
 * Builds the Koin module for the processes block by including its data and presentation modules,
 * so loading this one module registers both.
 */
package ru.x5.dalnetra.aura.features.main.processes

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.main.processes.data.processesBlockDataModule
import ru.x5.dalnetra.aura.features.main.processes.presentation.processesBlockPresentationModule

internal val processesBlockModule = module {
    includes(processesBlockDataModule)
    includes(processesBlockPresentationModule)
}
