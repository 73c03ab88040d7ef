/*
 * Bundles the expiration calculator's data and presentation Koin modules into one module, so
 * loading it registers both sets of definitions together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.data.unaMigrationExpirationCalculatorDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.unaMigrationExpirationCalculatorPresentationModule

@Deprecated("")
val unaMigrationExpirationCalculatorModule = module {
    // The data module supplies the repository binding that the rest of the feature injects.
    includes(unaMigrationExpirationCalculatorDataModule)
    includes(unaMigrationExpirationCalculatorPresentationModule)
}
