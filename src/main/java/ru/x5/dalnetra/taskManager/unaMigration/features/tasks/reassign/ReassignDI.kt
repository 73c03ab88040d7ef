/*
 * Combines the reassign data and presentation Koin modules into one module, so loading
 * reassignModule registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.reassignPresentationModule

@Deprecated("")
val reassignModule = module {
    includes(reassignDataModule)
    includes(reassignPresentationModule)
}
