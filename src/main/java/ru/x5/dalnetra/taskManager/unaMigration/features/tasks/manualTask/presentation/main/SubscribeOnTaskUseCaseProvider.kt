/*
 * Looks up a SubscribeOnTaskUseCase in Koin on every invoke, taking it from the component's scope
 * for scoped components and from the root scope for the rest.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.SubscribeOnTaskUseCase

class SubscribeOnTaskUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubscribeOnTaskUseCase> {

    override fun invoke(): SubscribeOnTaskUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        val instance: SubscribeOnTaskUseCase = if (component is KoinScopeComponent) {
            component.scope.get(SubscribeOnTaskUseCase::class, qualifier, parameters)
        } else {
            // getKoin() reaches the component's Koin instance, and its registry's root scope is
            // used because a plain KoinComponent has no scope of its own.
            component.getKoin().scopeRegistry.rootScope.get(SubscribeOnTaskUseCase::class, qualifier, parameters)}
        return instance
    }
}
