/*
 * Fetches GetWriteOffDocumentPositionsUseCase from Koin each time it is called, using the stored
 * qualifier and parameter supplier as given.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentPositionsUseCase

class GetWriteOffDocumentPositionsUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    /**
     * Returns Any rather than the use-case type, so a wrong cast at the call site fails only at
     * runtime; a missing definition makes Koin throw here.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get(GetWriteOffDocumentPositionsUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(GetWriteOffDocumentPositionsUseCase::class, qualifier, parameters)
        }
    }
}
