/*
 * Produces a ReopenTaskUseCase on request by querying Koin, using the component's scope when it
 * has one and the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ReopenTaskUseCase

class ReopenTaskUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ReopenTaskUseCase> {

    /**
     * Resolution happens inside invoke, not in the constructor, so a definition only has to exist
     * by the time of the first call.
     */
    override fun invoke(): ReopenTaskUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: ReopenTaskUseCase = if (component is KoinScopeComponent) {
            component.scope.get(ReopenTaskUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(ReopenTaskUseCase::class, qualifier, parameters)}
        return instance
    }
}
