/*
 * Supplies a GetAttachmentUseCase on demand as a Function0. The component decides where the lookup
 * happens. A component with its own Koin scope is served from that scope, so scoped definitions
 * resolve there, and every other component falls back to the global root scope.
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
class DefaultPollTasksComponentSpecialInjectDefault4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase> {
  /**
   * Both branches pass the same KClass, qualifier and parameters, so the only difference between
   * them is which scope receives the request. Koin throws if that scope has no matching
   * definition.
   */
  public override fun invoke(): ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase>(ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase>(ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase::class,
      qualifier, parameters)
}
