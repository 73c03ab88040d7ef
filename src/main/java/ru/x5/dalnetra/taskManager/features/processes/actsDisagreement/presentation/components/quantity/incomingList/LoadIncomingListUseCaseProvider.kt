/*
 * Looks up UnaMigrationLoadIncomingListUseCase lazily. Each invoke asks the stored Koin scope with
 * the stored qualifier and parameters, so the dependency is fetched only when code actually calls
 * the provider.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList.UnaMigrationLoadIncomingListUseCase

class LoadIncomingListUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationLoadIncomingListUseCase {
    override fun invoke(): UnaMigrationLoadIncomingListUseCase =
        scope.get<UnaMigrationLoadIncomingListUseCase>(qualifier, parameters)
}
