/*
 * Resolves LoadProductFromGkUseCase through Koin each time it is invoked, choosing the component's
 * own scope or the root scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.LoadProductFromGkUseCase

/**
 * A null qualifier selects the unnamed definition, and a null parameters function passes no
 * injection parameters.
 */
internal class LoadProductFromGkUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoadProductFromGkUseCase {
    override fun invoke(): LoadProductFromGkUseCase {
        // Koin throws instead of returning null when the binding cannot be found.
        val scopedInstance = when (component) {
            is KoinScopeComponent -> component.scope.get<LoadProductFromGkUseCase>(qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get<LoadProductFromGkUseCase>(qualifier, parameters)
        }
        return scopedInstance
    }
}
