/*
 * Resolves UnaMigrationGetShipmentListUseCase from a Koin scope only when this provider is
 * invoked, using the qualifier and parameters passed to the constructor. The lookup is repeated on
 * every call.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetShipmentListUseCase

class GetShipmentListUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationGetShipmentListUseCase {
    override fun invoke(): UnaMigrationGetShipmentListUseCase =
        scope.get<UnaMigrationGetShipmentListUseCase>(qualifier, parameters)
}
