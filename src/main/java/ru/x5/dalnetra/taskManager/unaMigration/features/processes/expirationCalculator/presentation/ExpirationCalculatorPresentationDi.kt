/*
 * Registers the calculator use case with Koin, scoped to the scan component so that each component
 * scope gets its own instance. The repository is resolved by get(), so an
 * ExpirationCalculatorRepository binding must be reachable from that scope, or Koin fails when the
 * use case is created.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.usecases.ExpirationCalculatorUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.DefaultExpirationCalculatorScanComponent

@Deprecated(message = "")
internal val unaMigrationExpirationCalculatorPresentationModule = module {
    scope<DefaultExpirationCalculatorScanComponent> {
        scoped {
            ExpirationCalculatorUseCase(get())
        }
    }
}
