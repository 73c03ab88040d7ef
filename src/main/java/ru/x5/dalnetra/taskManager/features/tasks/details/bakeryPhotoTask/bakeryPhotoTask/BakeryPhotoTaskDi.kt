/*
 * Combines the bakery photo task's data and presentation Koin modules into one module, so loading
 * it registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.bakeryPhotoTask

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.bakerDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bakeryPhotoTaskPresentationModule

val bakeryPhotoTaskModule = module {
    includes(bakerDataModule, bakeryPhotoTaskPresentationModule)
}
