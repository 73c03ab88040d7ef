/*
 * Lazily obtains LiTaskFetchAndReplaceUseCase from Koin through a function object. The object
 * holds the component, qualifier and parameter source until it is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase

class LiTaskFetchAndReplaceUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    /**
     * The opt-in covers the internal Koin API reached through scopeRegistry in the root-scope
     * branch.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            // A scoped component sees its own scope's definitions, and Koin also searches any
            // scopes linked to it.
            component.scope.get(LiTaskFetchAndReplaceUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(LiTaskFetchAndReplaceUseCase::class, qualifier, parameters)
        }
    }

}
