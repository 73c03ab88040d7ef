/*
 * Provides UnaMigrationSubscribeOnIncomingListUseCase on demand. Invoking the provider resolves it
 * from the given Koin scope with the stored qualifier and optional parameters, instead of holding
 * a resolved instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList.UnaMigrationSubscribeOnIncomingListUseCase

/**
 * A null parameters function means the definition is resolved without injected parameters.
 */
class SubscribeOnIncomingListUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationSubscribeOnIncomingListUseCase {
    override fun invoke(): UnaMigrationSubscribeOnIncomingListUseCase =
        scope.get<UnaMigrationSubscribeOnIncomingListUseCase>(qualifier, parameters)
}
