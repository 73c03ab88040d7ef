/*
 * Provides GenerateFakeCisUseCase lazily, resolving it from Koin whenever the function is invoked.
 * The opt-in permits the internal API behind the root-scope fallback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GenerateFakeCisUseCase

/**
 * Resolves [GenerateFakeCisUseCase] from the component's own scope,
 * or from the root scope when the component has none.
 */
class InjectGenerateFakeCisUseCase(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> GenerateFakeCisUseCase {
  /**
   * No caching here: each invocation queries Koin again.
   */
  override fun invoke(): GenerateFakeCisUseCase {
    // Scoped components resolve from their scope, and other components resolve from the root
    // scope.
    return if (component is KoinScopeComponent) {
      // The parameters lambda, if present, provides the definition's arguments; a null qualifier
      // means unqualified.
      component.scope.get(GenerateFakeCisUseCase::class, qualifier, parameters)
    } else {
      // Koin throws when no matching definition is registered.
      component.getKoin().scopeRegistry.rootScope.get(GenerateFakeCisUseCase::class, qualifier, parameters)
    }
  }
}
