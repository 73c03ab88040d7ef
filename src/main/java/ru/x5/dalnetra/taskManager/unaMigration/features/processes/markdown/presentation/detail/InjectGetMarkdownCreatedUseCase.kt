/*
 * Resolves GetMarkdownCreatedUseCase from Koin on demand, through a function value that does the
 * lookup each time it is called. The opt-in allows the internal root-scope access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetMarkdownCreatedUseCase

/**
 * Resolves [GetMarkdownCreatedUseCase] from the component's own scope,
 * or from the root scope when the component has none.
 */
class InjectGetMarkdownCreatedUseCase(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> GetMarkdownCreatedUseCase {
  /**
   * Lookup happens per call, so instance lifetime follows the Koin definition.
   */
  override fun invoke(): GetMarkdownCreatedUseCase {
    // The component's own scope is preferred; components without one fall back to the root scope.
    return if (component is KoinScopeComponent) {
      // The qualifier and parameter supplier are forwarded as given.
      component.scope.get(GetMarkdownCreatedUseCase::class, qualifier, parameters)
    } else {
      // Koin throws if nothing matches.
      component.getKoin().scopeRegistry.rootScope.get(GetMarkdownCreatedUseCase::class, qualifier, parameters)
    }
  }
}
