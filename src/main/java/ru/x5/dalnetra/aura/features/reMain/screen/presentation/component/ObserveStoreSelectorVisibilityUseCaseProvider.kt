/*
 * Wraps the Koin lookup of ObserveStoreSelectorVisibilityUseCase in a () -> function, so callers
 * can get the use case when they need it without touching Koin themselves.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveStoreSelectorVisibilityUseCase

// DI помощник для UseCase.
class ObserveStoreSelectorVisibilityUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObserveStoreSelectorVisibilityUseCase {
    /**
     * Nothing is cached here, so every call repeats the lookup. A missing definition makes Koin
     * throw instead of returning null.
     */
    override fun invoke(): ObserveStoreSelectorVisibilityUseCase {
        return when (component) {
            is KoinScopeComponent -> {
                component.scope.get(
                    ObserveStoreSelectorVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
            else -> {
                // Components that are not KoinScopeComponent have no scope of their own, so the
                // root scope of their Koin instance is used.
                component.getKoin().scopeRegistry.rootScope.get(
                    ObserveStoreSelectorVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
        }
    }
}
