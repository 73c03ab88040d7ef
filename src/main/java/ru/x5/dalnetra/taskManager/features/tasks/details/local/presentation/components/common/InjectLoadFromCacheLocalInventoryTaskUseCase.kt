/*
 * Turns a Koin component into a provider of LoadFromCacheLocalInventoryTaskUseCase: the component,
 * qualifier and parameter factory are stored at construction and used together only when invoke
 * runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase

internal class InjectLoadFromCacheLocalInventoryTaskUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> LoadFromCacheLocalInventoryTaskUseCase {
    /**
     * The parameters lambda is not called here; it is passed to Koin to call while building the
     * instance, and may be null when the definition needs no parameters.
     */
    override operator fun invoke(): LoadFromCacheLocalInventoryTaskUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
