/*
 * Lazily supplies UnbindCisUseCase from the held Koin scope on each invoke, passing the stored
 * optional qualifier and parameters. A missing definition therefore surfaces only when it is
 * called, not at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindCisUseCase

internal class UnbindCisUseCaseFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UnbindCisUseCase {
    override fun invoke() = scope.get<UnbindCisUseCase>(qualifier, parameters)
}
