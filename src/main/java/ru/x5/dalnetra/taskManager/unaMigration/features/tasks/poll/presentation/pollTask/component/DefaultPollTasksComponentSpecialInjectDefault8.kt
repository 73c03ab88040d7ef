/*
 * Supplies a CacheAnswersUseCase from Koin whenever it is invoked. The three stored values never
 * change, so every call makes an identical request. Only the component's runtime type decides
 * which scope answers it.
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
class DefaultPollTasksComponentSpecialInjectDefault8(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase> {
  /**
   * The parameters function, if present, is handed to Koin for this lookup only. A component that
   * implements KoinScopeComponent never reaches the root scope here, even if its own scope lacks
   * the definition.
   */
  public override fun invoke(): ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase>(ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase::class,
      qualifier, parameters)
}
