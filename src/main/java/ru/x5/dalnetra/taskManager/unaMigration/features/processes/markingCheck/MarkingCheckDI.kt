/*
 * Combines the marking-check data and presentation Koin modules, so loading markingCheckModule
 * registers the definitions from both.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.markingCheckPresentationModule

val markingCheckModule = module {
    includes(
        markingCheckDataModule,
        markingCheckPresentationModule
    )
}
