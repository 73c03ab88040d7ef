/*
 * Provides SwitchUserStoreUseCase on demand as a no-argument function, resolving it through Koin
 * with the optional qualifier and parameter factory.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.SwitchUserStoreUseCase

/**
 * Получает [SwitchUserStoreUseCase] из скоупа компонента, а если его нет — из корневого скоупа Koin.
 */
internal class SwitchUserStoreUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> SwitchUserStoreUseCase {
    /**
     * Each call resolves afresh, using the component's scope if it is a scope component and
     * otherwise its Koin instance's root scope.
     */
    override fun invoke(): SwitchUserStoreUseCase =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
