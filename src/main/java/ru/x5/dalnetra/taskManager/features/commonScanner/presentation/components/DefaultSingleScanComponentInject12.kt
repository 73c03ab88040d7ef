/*
 * Wraps a Koin lookup of AddProductToWriteOffUseCase in a function, so the dependency is fetched
 * at call time from the component's scope or, failing that, the root scope. The opt-in unlocks
 * scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddProductToWriteOffUseCase

class DefaultSingleScanComponentInject12(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddProductToWriteOffUseCase {

    override fun invoke(): AddProductToWriteOffUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Koin raises an error if no definition matches this type and qualifier.
        return scope.get(qualifier, parameters)
    }
}
