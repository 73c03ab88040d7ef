/*
 * Deferred lookup that, when invoked, resolves the direct-supplier arrivals-list subscription use
 * case from the captured Koin scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDSArrivalsListUseCase

private class SubscribeOnDSArrivalsListUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Resolution happens at invoke time, so it needs the scope still open then.
        return scope.get<SubscribeOnDSArrivalsListUseCase>(qualifier, parameters)
    }
}
