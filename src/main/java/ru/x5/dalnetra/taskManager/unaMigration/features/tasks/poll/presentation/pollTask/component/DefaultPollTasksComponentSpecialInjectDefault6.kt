/*
 * Supplies a GetPollTaskUseCase by resolving it from Koin only when invoked. Callers can keep this
 * object and call it repeatedly, and each call repeats the lookup with the same qualifier and
 * parameters.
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
class DefaultPollTasksComponentSpecialInjectDefault6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase> {
  /**
   * The scope choice is made per call. A KoinScopeComponent reads from its own scope, which can
   * hold scoped definitions that the root scope lacks. Any other component reads only from the
   * root scope.
   */
  public override fun invoke(): ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase::class,
      qualifier, parameters)
}
