/*
 * Combines the write-off V2 data and presentation Koin modules into one module for registration.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.writeOffV2DataModule
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.writeOffV2PresentationModule

val writeOffV2Module = module {
    includes(writeOffV2DataModule)
    includes(writeOffV2PresentationModule)
}
