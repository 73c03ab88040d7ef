/*
 * Gives LoadMarkdownTypedProductUseCase to callers as a no-argument function, resolving it from
 * Koin at call time rather than at construction. The file-level opt-in covers the internal API
 * used for the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownTypedProductUseCase

/**
 * Resolves [LoadMarkdownTypedProductUseCase] from the component's own scope,
 * or from the root scope when the component has none.
 */
class InjectLoadMarkdownTypedProductUseCase(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> LoadMarkdownTypedProductUseCase {
  /**
   * Each call performs a new lookup; the definition decides whether instances are shared.
   */
  override fun invoke(): LoadMarkdownTypedProductUseCase {
    // Scoped components use their own scope; all others use the root scope.
    return if (component is KoinScopeComponent) {
      // A null qualifier selects the unqualified definition, and null parameters pass no
      // arguments.
      component.scope.get(LoadMarkdownTypedProductUseCase::class, qualifier, parameters)
    } else {
      // Koin throws when no definition matches.
      component.getKoin().scopeRegistry.rootScope.get(LoadMarkdownTypedProductUseCase::class, qualifier, parameters)
    }
  }
}
