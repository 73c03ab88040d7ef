/*
 * Groups the data-layer and presentation-layer Koin modules for expiration-date tasks into one
 * module, so including it registers both sets of definitions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.expirationDateTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.expirationDateTaskPresentationModule

@Deprecated("")
val expirationDateTaskModule = module {
    includes(expirationDateTaskDataModule)
    includes(expirationDateTaskPresentationModule)
}
