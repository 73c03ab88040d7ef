/*
 * Deferred Koin lookup of LoadProductInfoUseCase that uses the stored qualifier and parameters.
 * The instance comes from the component's own scope when it is a KoinScopeComponent, and from the
 * root scope otherwise. Each invoke resolves again, so whether callers share one instance depends
 * on how the definition is declared.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductInfoUseCase

internal class LoadProductInfoUseCaseInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoadProductInfoUseCase {
    override fun invoke(): LoadProductInfoUseCase {
        // A scope component resolves through its own scope so scoped definitions are visible, and
        // a missing definition makes get throw instead of returning null.
        return when (component) {
            is KoinScopeComponent -> component.scope.get<LoadProductInfoUseCase>(
                qualifier = qualifier,
                parameters = parameters,
            )
            else -> component.getKoin().scopeRegistry.rootScope.get<LoadProductInfoUseCase>(
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
