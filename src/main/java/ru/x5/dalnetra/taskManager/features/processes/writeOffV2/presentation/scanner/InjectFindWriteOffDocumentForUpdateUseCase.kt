/*
 * Supplies FindWriteOffDocumentForUpdateUseCase from Koin on demand. It resolves from the
 * component's own scope when the component is a scope component, and from the root scope
 * otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase

class InjectFindWriteOffDocumentForUpdateUseCase(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> FindWriteOffDocumentForUpdateUseCase {

    /**
     * Each call does a fresh lookup, so whether the same instance comes back depends on how the
     * use case is registered, and a missing definition makes Koin throw.
     */
    override fun invoke(): FindWriteOffDocumentForUpdateUseCase {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(
                clazz = FindWriteOffDocumentForUpdateUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
        else {
            // Plain components only reach the root scope, so definitions declared solely in other
            // scopes are not found here.
            koinComponent.getKoin().scopeRegistry.rootScope.get(
                clazz = FindWriteOffDocumentForUpdateUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }

}
