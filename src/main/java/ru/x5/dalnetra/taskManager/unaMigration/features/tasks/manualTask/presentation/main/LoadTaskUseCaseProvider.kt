/*
 * Fetches a LoadTaskUseCase from Koin whenever invoked, from the component's scope if it is a
 * KoinScopeComponent and from the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.LoadTaskUseCase

class LoadTaskUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LoadTaskUseCase> {

    /**
     * The same qualifier and parameters are reused on every call, and no result is kept, so each
     * call repeats the lookup.
     */
    override fun invoke(): LoadTaskUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: LoadTaskUseCase = if (component is KoinScopeComponent) {
            component.scope.get(LoadTaskUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(LoadTaskUseCase::class, qualifier, parameters)}
        return instance
    }
}
