/*
 * Looks up CreateMarkdownInGkUseCase in Koin each time the function is called. The file-level
 * opt-in covers the internal API used to reach the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CreateMarkdownInGkUseCase

/**
 * Resolves [CreateMarkdownInGkUseCase] from the component's own scope,
 * or from the root scope when the component has none.
 */
class InjectCreateMarkdownInGkUseCase(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> CreateMarkdownInGkUseCase {
  /**
   * The lookup is repeated on every call; instance reuse is decided by the Koin definition.
   */
  override fun invoke(): CreateMarkdownInGkUseCase {
    // Scoped components use their own scope, and all others use the root scope.
    return if (component is KoinScopeComponent) {
      // The qualifier and parameters are passed through unchanged; null means unqualified and
      // parameterless.
      component.scope.get(CreateMarkdownInGkUseCase::class, qualifier, parameters)
    } else {
      // Koin throws when nothing matching is registered.
      component.getKoin().scopeRegistry.rootScope.get(CreateMarkdownInGkUseCase::class, qualifier, parameters)
    }
  }
}
