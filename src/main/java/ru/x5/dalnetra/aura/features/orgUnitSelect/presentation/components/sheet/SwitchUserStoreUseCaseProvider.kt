/*
 * Looks up SwitchUserStoreUseCase in Koin when invoked. A scope component uses its own scope, and
 * other components use the root scope. The qualifier and parameters are forwarded to get
 * unchanged.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SwitchUserStoreUseCase

internal class SwitchUserStoreUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    () -> Any? {
    /**
     * Each invocation repeats the lookup and returns the result as Any?.
     */
    override fun invoke() = if (component is KoinScopeComponent) {
        component.scope.get<SwitchUserStoreUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<SwitchUserStoreUseCase>(qualifier, parameters)
    }
}
