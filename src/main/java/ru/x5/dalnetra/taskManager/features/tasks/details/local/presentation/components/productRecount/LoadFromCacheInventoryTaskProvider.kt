/*
 * Resolves LoadFromCacheLocalInventoryTaskUseCase from Koin each time it is invoked, so it can be
 * passed around as a deferred factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase

class LoadFromCacheInventoryTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadFromCacheLocalInventoryTaskUseCase {
    override fun invoke(): LoadFromCacheLocalInventoryTaskUseCase {
        // A KoinScopeComponent resolves from its own scope, so scoped definitions are found; any
        // other component falls back to Koin's root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier or null parameters resolve the default definition.
        return scope.get<LoadFromCacheLocalInventoryTaskUseCase>(qualifier, parameters)
    }
}
