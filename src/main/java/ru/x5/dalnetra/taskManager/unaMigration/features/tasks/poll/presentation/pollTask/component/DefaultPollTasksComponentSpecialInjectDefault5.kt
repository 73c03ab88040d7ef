/*
 * Supplies a DeleteCommentUseCase lazily. The class holds the three values needed for a Koin
 * lookup, and runs that lookup each time invoke is called. Construction itself never touches Koin,
 * so it cannot fail for a missing definition.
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
class DefaultPollTasksComponentSpecialInjectDefault5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase> {
  /**
   * The smart cast after the is-check lets the scoped branch read component.scope directly. For a
   * plain KoinComponent, the lookup goes to the root scope of the Koin instance that getKoin()
   * returns.
   */
  public override fun invoke(): ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase>(ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase>(ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase::class,
      qualifier, parameters)
}
