/*
 * Provides LocalInventoryFirstRecountUseCase from Koin as a no-argument function returning Any?.
 * The caller is responsible for casting the result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LocalInventoryFirstRecountUseCase

class LocalInventoryFirstRecountUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    /**
     * Nothing is cached. Whether repeated calls return the same instance depends entirely on how
     * the Koin definition is declared.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            component.scope.get(LocalInventoryFirstRecountUseCase::class, qualifier, parameters)
        } else {
            // An unscoped KoinComponent is resolved against the global root scope of its Koin
            // instance.
            component.getKoin().scopeRegistry.rootScope.get(LocalInventoryFirstRecountUseCase::class, qualifier, parameters)
        }
    }

}
