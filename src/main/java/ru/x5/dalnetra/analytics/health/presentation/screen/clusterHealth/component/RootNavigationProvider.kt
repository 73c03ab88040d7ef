/*
 * Provides RootNavigation on each call, using the same qualifier and parameters either way. It
 * looks it up in the held component's Koin scope when the component has one, and otherwise in the
 * application-wide root scope.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

class RootNavigationProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> RootNavigation {

  override fun invoke(): RootNavigation {
    // Non-scoped components have no scope property, so these fall back to the root scope from the
    // registry.
    return if (component is KoinScopeComponent) {
      component.scope.get<RootNavigation>(
        qualifier = qualifier,
        parameters = parameters,
      )
    } else {
      component.getKoin().scopeRegistry.rootScope.get<RootNavigation>(
        qualifier = qualifier,
        parameters = parameters,
      )
    }
  }
}
