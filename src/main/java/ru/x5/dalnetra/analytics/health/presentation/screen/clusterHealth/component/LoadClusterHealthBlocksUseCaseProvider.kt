/*
 * Gives callers a () -> LoadClusterHealthBlocksUseCase backed by Koin: invoking it asks the held
 * scope for the use case under the stored qualifier.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthBlocksUseCase

class LoadClusterHealthBlocksUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> LoadClusterHealthBlocksUseCase {

  override fun invoke(): LoadClusterHealthBlocksUseCase {
    // Fails with Koin's missing-definition error if the scope has no match.
    return scope.get(qualifier = qualifier, parameters = parameters)
  }
}
