/*
 * Combines the planogram feature's data and presentation Koin modules into planogramDI, so one
 * include registers both.
 */
package ru.x5.dalnetra.taskManager.features.planogram

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.planogram.data.planogramDataModule
import ru.x5.dalnetra.taskManager.features.planogram.presentation.planogramPresentationModule

val planogramDI = module {
    includes(
        planogramDataModule,
        planogramPresentationModule
    )
}
