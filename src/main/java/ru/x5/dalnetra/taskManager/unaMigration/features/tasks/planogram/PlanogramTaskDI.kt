/*
 * Combines the planogram task data and presentation Koin modules into one module, so registering
 * this single module brings in both sets of definitions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.unaMigrationPlanogramTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.unaMigrationPlanogramTaskPresentationModule

internal val unaMigrationPlanogramTaskModule = module {
    includes(unaMigrationPlanogramTaskDataModule)
    includes(unaMigrationPlanogramTaskPresentationModule)
}
