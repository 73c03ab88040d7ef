/*
 * Moves the lookup of SyncProductRecountUseCase to call time, so a holder can keep this function
 * object and get the use case from Koin only when it runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.SyncProductRecountUseCase

internal class InjectSyncProductRecountUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> SyncProductRecountUseCase {
    /**
     * The scope is chosen on each call from the component held since construction, and the same
     * qualifier and parameters go to either scope.
     */
    override operator fun invoke(): SyncProductRecountUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
