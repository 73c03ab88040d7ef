/*
 * Resolves AddProductAndUpdateEmptyTaskUseCase from Koin on demand. The class is itself a
 * no-argument function, so it can be passed wherever a lazy factory is expected, and each invoke
 * repeats the lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase

class AddProductAndUpdateEmptyTaskUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // A scope-aware component resolves from its own scope. Any other component falls back to
        // the root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(AddProductAndUpdateEmptyTaskUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(AddProductAndUpdateEmptyTaskUseCase::class, qualifier, parameters)
        }
    }

}
