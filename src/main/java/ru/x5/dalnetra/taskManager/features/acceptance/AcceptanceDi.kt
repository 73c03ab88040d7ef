/*
 * Combines the acceptance data and presentation Koin modules into one, so loading
 * unaMigrationAcceptanceModule registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.acceptance.data.unaMigrationAcceptanceDataModule
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.unaMigrationAcceptancePresentationModule

@Deprecated("")
val unaMigrationAcceptanceModule = module {
    includes(unaMigrationAcceptanceDataModule)
    includes(unaMigrationAcceptancePresentationModule)
}
