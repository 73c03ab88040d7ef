/*
 * Supplies a GetWriteOffDocumentUseCase on demand by resolving it through Koin, picking the scope
 * from the kind of component it holds.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase

class WriteOffDetailGetDocumentUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<GetWriteOffDocumentUseCase> {
    override fun invoke(): GetWriteOffDocumentUseCase {
        // A scope component resolves from its own scope, so scoped definitions are reachable; any
        // other component falls back to the root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
