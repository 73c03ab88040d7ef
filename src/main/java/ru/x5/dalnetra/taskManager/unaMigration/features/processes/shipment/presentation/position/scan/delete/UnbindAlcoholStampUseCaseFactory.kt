/*
 * Lazily supplies UnbindAlcoholStampUseCase. Nothing is resolved at construction, and every invoke
 * looks it up in the given Koin scope with the stored qualifier and parameters, either of which
 * may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAlcoholStampUseCase

internal class UnbindAlcoholStampUseCaseFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UnbindAlcoholStampUseCase {
    override fun invoke() = scope.get<UnbindAlcoholStampUseCase>(qualifier, parameters)
}
