/*
 * Turns a Koin scope, a qualifier and a parameter factory into a zero-argument function that
 * fetches UserInfoFlowStorage from that scope on every call.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

class UserInfoFlowStorageProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoFlowStorage {

  override fun invoke(): UserInfoFlowStorage {
    return scope.get(qualifier = qualifier, parameters = parameters)
  }
}
