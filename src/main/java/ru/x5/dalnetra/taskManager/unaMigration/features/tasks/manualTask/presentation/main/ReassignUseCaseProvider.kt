/*
 * Resolves a ReassignUseCase through Koin each time it is invoked, choosing between the
 * component's own scope and the global root scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * The component decides the scope, and the qualifier picks among definitions of the same type,
 * with null meaning none. The parameters lambda, if not null, supplies factory arguments at lookup
 * time.
 */
class ReassignUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ReassignUseCase> {

    override fun invoke(): ReassignUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: ReassignUseCase = if (component is KoinScopeComponent) {
            component.scope.get(ReassignUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(ReassignUseCase::class, qualifier, parameters)
        }
        return instance
    }
}
