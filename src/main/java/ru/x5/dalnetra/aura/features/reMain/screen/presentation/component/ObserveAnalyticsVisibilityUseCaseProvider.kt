/*
 * Resolves ObserveAnalyticsVisibilityUseCase from Koin on demand. Because the class is a () ->
 * function, an instance can be passed anywhere a factory lambda is expected, and every invoke does
 * a fresh lookup with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveAnalyticsVisibilityUseCase

// DI помощник для UseCase.
class ObserveAnalyticsVisibilityUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObserveAnalyticsVisibilityUseCase {
    override fun invoke(): ObserveAnalyticsVisibilityUseCase {
        // A scope-aware component resolves from its own scope, and any other component falls back
        // to the global root scope, so one provider serves both kinds.
        return when (component) {
            is KoinScopeComponent -> {
                component.scope.get(
                    ObserveAnalyticsVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
            else -> {
                component.getKoin().scopeRegistry.rootScope.get(
                    ObserveAnalyticsVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
        }
    }
}
