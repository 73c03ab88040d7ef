/*
 * Resolves a TaskManagerErrorHandler lazily through a KoinComponent, choosing which Koin scope to
 * search by checking the component's type at each call instead of holding a fixed scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

class TaskManagerErrorHandlerLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> TaskManagerErrorHandler {
    // Scoped components resolve from their own scope, others from the root scope
    override fun invoke(): TaskManagerErrorHandler =
        if (koinComponent is KoinScopeComponent) {
            // The type check runs on every invoke, but because koinComponent is a val, the branch
            // taken never changes for a given instance.
            koinComponent.scope.get(qualifier, parameters)
        } else {
            // For a plain KoinComponent, the lookup goes through the Koin instance's scope
            // registry to its root scope.
            koinComponent
                .getKoin()
                .scopeRegistry
                .rootScope
                .get(qualifier, parameters)
        }
}
