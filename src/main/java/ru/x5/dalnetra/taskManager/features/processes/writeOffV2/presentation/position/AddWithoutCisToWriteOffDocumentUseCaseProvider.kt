/*
 * Looks up an AddWithoutCisToWriteOffDocumentUseCase in Koin each time it is invoked and returns
 * it as Any, so the caller must cast it. The qualifier and parameter supplier are passed to Koin
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.AddWithoutCisToWriteOffDocumentUseCase

class AddWithoutCisToWriteOffDocumentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    override fun invoke(): Any {
        // A scoped component resolves from its own scope, so scope-bound definitions are
        // reachable; any other component falls back to the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(AddWithoutCisToWriteOffDocumentUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(AddWithoutCisToWriteOffDocumentUseCase::class, qualifier, parameters)
        }
    }
}
