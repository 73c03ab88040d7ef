/*
 * Resolves AddOrUpdateMarkdownProductWithoutQrUseCase from Koin each time the function is called,
 * not once at construction. The file-level opt-in covers the Koin internal API used to reach the
 * root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductWithoutQrUseCase

/**
 * Resolves [AddOrUpdateMarkdownProductWithoutQrUseCase] from the component's own scope,
 * or from the root scope when the component has none.
 */
class InjectAddOrUpdateMarkdownProductWithoutQrUseCase(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> AddOrUpdateMarkdownProductWithoutQrUseCase {
  /**
   * Every call runs a fresh lookup, so whether the same instance comes back depends on how the
   * definition is declared.
   */
  override fun invoke(): AddOrUpdateMarkdownProductWithoutQrUseCase {
    // A scoped component resolves from its own scope. Any other component goes straight to the
    // root scope.
    return if (component is KoinScopeComponent) {
      // A null qualifier selects the unqualified definition. The parameters lambda, when given,
      // supplies the definition's injected arguments.
      component.scope.get(AddOrUpdateMarkdownProductWithoutQrUseCase::class, qualifier, parameters)
    } else {
      // Koin throws if no matching definition exists here.
      component.getKoin().scopeRegistry.rootScope.get(AddOrUpdateMarkdownProductWithoutQrUseCase::class, qualifier, parameters)
    }
  }
}
