/*
 * Combines the trigger data bindings and the create-trigger presentation bindings into one Koin
 * module, so they are loaded together.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.createTrigger.data.triggerDataModule
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.di.createTriggerPresentationDI

val createTriggerDi = module {
    includes(triggerDataModule, createTriggerPresentationDI)
}
