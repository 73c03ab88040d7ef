/*
 * Resolves ObserveProcessesVisibilityUseCase through Koin each time the provider is called as a
 * function, picking the scope by the kind of component it was built with.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveProcessesVisibilityUseCase

// DI помощник для UseCase.
class ObserveProcessesVisibilityUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObserveProcessesVisibilityUseCase {
    override fun invoke(): ObserveProcessesVisibilityUseCase {
        // The branch is chosen by runtime type: a KoinScopeComponent uses component.scope, and
        // anything else uses the root scope. Whether a call gets back the same object or a new one
        // depends on how the use case is defined in Koin.
        return when (component) {
            is KoinScopeComponent -> {
                component.scope.get(
                    ObserveProcessesVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
            else -> {
                component.getKoin().scopeRegistry.rootScope.get(
                    ObserveProcessesVisibilityUseCase::class,
                    qualifier,
                    parameters,
                )
            }
        }
    }
}
