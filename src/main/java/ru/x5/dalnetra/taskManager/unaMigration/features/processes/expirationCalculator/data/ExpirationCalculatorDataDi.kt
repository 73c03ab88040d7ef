/*
 * Declares a Koin module with a single singleton: the repository implementation, built by
 * constructor reference and exposed under the ExpirationCalculatorRepository interface.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.data

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.data.repository.ExpirationCalculatorRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.repository.ExpirationCalculatorRepository

@Deprecated("")
val unaMigrationExpirationCalculatorDataModule = module {
    // singleOf takes the ProductApi argument from Koin, so a ProductApi definition must be loaded
    // too; bind lets callers inject the interface instead of the internal class.
    singleOf(::ExpirationCalculatorRepositoryImpl) bind ExpirationCalculatorRepository::class
}
