/*
 * Combines the planogram data and presentation definitions with the shared print-attachments
 * presentation definitions into one Koin module.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram

import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.printAttachmentsPresentationModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.planogramDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.planogramPresentationModule

/**
 * Loading this one module registers every definition of the three included modules.
 */
val planogramModule = module {
    includes(planogramDataModule)
    includes(planogramPresentationModule)
    includes(printAttachmentsPresentationModule)
}
