/*
 * Resolves a ChangeTaskStateUseCase from Koin on each invoke. It uses the component's own scope if
 * it has one and the root scope otherwise, and as a Function0 it fits wherever a () ->
 * ChangeTaskStateUseCase is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ChangeTaskStateUseCase

class ChangeTaskStateUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChangeTaskStateUseCase> {

    /**
     * Nothing is cached here, so each call repeats the lookup. A missing definition makes Koin
     * throw rather than return null.
     */
    override fun invoke(): ChangeTaskStateUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: ChangeTaskStateUseCase = if (component is KoinScopeComponent) {
            component.scope.get(ChangeTaskStateUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(ChangeTaskStateUseCase::class, qualifier, parameters)}
        return instance
    }
}
