/*
 * Builds one Koin module that pulls in the write-off data and presentation modules, so loading it
 * registers both sets of bindings together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.writeOffPresentationModule

@Deprecated("")
internal val writeOffModule: Module = module {
    includes(writeOffDataModule)
    includes(writeOffPresentationModule)
}
