/*
 * Resolves FindWriteOffDocumentForUpdateUseCase through Koin whenever invoked, picking the scope
 * from the kind of component it was given.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase

class FindWriteOffDocumentForUpdateUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    override fun invoke(): Any {
        // KoinScopeComponent exposes its own scope, which lets definitions bound to that scope
        // resolve; a plain KoinComponent only reaches the root scope of its Koin instance, so
        // scope-only definitions would fail there.
        return if (component is KoinScopeComponent) {
            component.scope.get(FindWriteOffDocumentForUpdateUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(FindWriteOffDocumentForUpdateUseCase::class, qualifier, parameters)
        }
    }
}
