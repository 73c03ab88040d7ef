/*
 * Provides ObserveTasksVisibilityUseCase by asking Koin for it on every invoke. It uses the
 * component's own scope when it has one and the root scope otherwise.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveTasksVisibilityUseCase

// DI помощник для UseCase.
class ObserveTasksVisibilityUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObserveTasksVisibilityUseCase {
    /**
     * Both branches apply the qualifier and parameters the same way, so only the scope differs. A
     * null qualifier means the unqualified definition.
     */
    override fun invoke(): ObserveTasksVisibilityUseCase {
        return when (component) {
            is KoinScopeComponent -> {
                component.scope.get(
                    ObserveTasksVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
            else -> {
                component.getKoin().scopeRegistry.rootScope.get(
                    ObserveTasksVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
        }
    }
}
