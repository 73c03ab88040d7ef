/*
 * Provides DeleteCachedTaskUseCase through a Koin lookup done inside invoke, so building this
 * object resolves nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.DeleteCachedTaskUseCase

internal class InjectDeleteCachedTaskUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> DeleteCachedTaskUseCase {
    /**
     * The lookup runs on every call, so whether repeated calls return the same instance depends on
     * how the definition is declared in Koin, as a single or as a factory.
     */
    override operator fun invoke(): DeleteCachedTaskUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
