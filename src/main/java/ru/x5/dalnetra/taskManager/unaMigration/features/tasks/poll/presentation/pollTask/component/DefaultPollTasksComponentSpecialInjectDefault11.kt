/*
 * Supplies an UpdateTaskAfterReassignedUseCase on demand. The constructor only stores the
 * component, qualifier and parameters, and no Koin lookup happens until invoke is called. Because
 * the class is a Function0, it can be passed to any code that expects a no-argument supplier, and
 * every call repeats the lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the dependency from the component's own scope when it is a [KoinScopeComponent],
 * otherwise from the root scope of its koin.
 */
class DefaultPollTasksComponentSpecialInjectDefault11(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase> {
  /**
   * The type check runs on every call, so the scope used follows the component's runtime type. The
   * qualifier and parameters pass through unchanged, and Koin throws if no definition matches.
   */
  public override fun invoke(): ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase::class,
      qualifier, parameters)
}
