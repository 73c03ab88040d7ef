/*
 * Supplies ObserveLocalInventoryScheduleVisibilityUseCase lazily. The instance keeps a Koin
 * component, an optional qualifier and an optional parameter factory, and each invoke looks the
 * use case up with them.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLocalInventoryScheduleVisibilityUseCase

// DI помощник для UseCase.
class ObserveLocalInventoryScheduleVisibilityUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObserveLocalInventoryScheduleVisibilityUseCase {
    override fun invoke(): ObserveLocalInventoryScheduleVisibilityUseCase {
        return when (component) {
            is KoinScopeComponent -> {
                // A null qualifier selects the unqualified definition. If no definition matches,
                // Koin throws rather than returning null.
                component.scope.get(
                    ObserveLocalInventoryScheduleVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
            else -> {
                // A component without its own scope resolves through its Koin instance's root
                // scope.
                component.getKoin().scopeRegistry.rootScope.get(
                    ObserveLocalInventoryScheduleVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
        }
    }
}
