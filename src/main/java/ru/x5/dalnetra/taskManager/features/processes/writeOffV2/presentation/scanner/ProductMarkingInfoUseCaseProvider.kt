/*
 * Supplies GetProductMarkingInfoUseCase on demand as a function object, so the lookup is deferred
 * until the first call. Each invocation runs a fresh Koin resolution with the stored qualifier and
 * parameter factory.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase

/**
 * Resolves [GetProductMarkingInfoUseCase] from the component's own scope,
 * or from the Koin root scope when the component has no scope.
 */
internal class ProductMarkingInfoUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    /**
     * The return type narrows the declared Any, so callers typed against () -> Any still receive
     * the use case.
     */
    override fun invoke(): GetProductMarkingInfoUseCase = if (component is KoinScopeComponent) {
        component.scope.get<GetProductMarkingInfoUseCase>(
            qualifier = qualifier,
            parameters = parameters,
        )
    } else {
        // The root scope is taken from the scope registry of the component's own Koin instance.
        val rootScope: Scope = component.getKoin().scopeRegistry.rootScope
        rootScope.get(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
