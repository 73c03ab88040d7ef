/*
 * Hands out DetailScanChecker through a no-argument function that queries Koin on every call. The
 * file-level opt-in allows the internal root-scope access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanChecker

/**
 * Resolves [DetailScanChecker] from the component's own scope,
 * or from the root scope when the component has none.
 */
class InjectDetailScanChecker(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> DetailScanChecker {
  /**
   * Each call repeats the lookup; whether a new checker is built is up to the definition.
   */
  override fun invoke(): DetailScanChecker {
    // The component's own scope wins when it has one; otherwise the root scope is used.
    return if (component is KoinScopeComponent) {
      // A null qualifier picks the unqualified definition.
      component.scope.get(DetailScanChecker::class, qualifier, parameters)
    } else {
      // Koin throws if no definition matches.
      component.getKoin().scopeRegistry.rootScope.get(DetailScanChecker::class, qualifier, parameters)
    }
  }
}
