/*
 * Supplies a FetchPollTaskUseCase as a deferred Koin lookup. The component, qualifier and
 * parameters are fixed at construction, and invoke combines them into a single get call. Passing
 * the instance around costs nothing until it is actually invoked.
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
class DefaultPollTasksComponentSpecialInjectDefault7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase> {
  /**
   * If the qualifier names no registered definition in the chosen scope, Koin throws rather than
   * returning null. Whether a new object is built on each call depends on the definition, not on
   * this class.
   */
  public override fun invoke(): ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase::class,
      qualifier, parameters)
}
