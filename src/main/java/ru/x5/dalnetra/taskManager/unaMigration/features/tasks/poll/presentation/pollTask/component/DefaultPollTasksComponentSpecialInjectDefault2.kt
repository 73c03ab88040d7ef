/*
 * Supplies a ReassignUseCase as a no-argument function. Construction only captures the component,
 * qualifier and parameters, and the lookup happens inside invoke. The scope is picked on each
 * call, so one instance of this class can serve a component whose scope is created or closed
 * between calls.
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
class DefaultPollTasksComponentSpecialInjectDefault2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase> {
  /**
   * The scoped branch reads component.scope at call time, so that scope must still be open. The
   * root branch goes through getKoin(), so the component must already be attached to a started
   * Koin instance.
   */
  public override fun invoke(): ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase::class,
      qualifier, parameters)
}
