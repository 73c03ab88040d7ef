/*
 * Wraps a Koin lookup of GetUserStoreGroupsUseCase in a function object, so a caller can keep it
 * and get the use case from the captured scope later.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.storeGroup.GetUserStoreGroupsUseCase

class GetUserStoreGroupsUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> GetUserStoreGroupsUseCase {

  override fun invoke(): GetUserStoreGroupsUseCase {
    // Each call repeats the lookup, so whether the same instance comes back depends on its Koin
    // definition.
    return scope.get(qualifier = qualifier, parameters = parameters)
  }
}
