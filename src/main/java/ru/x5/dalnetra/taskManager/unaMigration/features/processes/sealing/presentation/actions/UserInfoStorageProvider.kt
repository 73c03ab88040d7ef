/*
 * Turns a Koin scope lookup into a no-argument function that returns UserInfoStorage, so the
 * lookup runs only when the function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

private class UserInfoStorageProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoStorage {
  /**
   * Queries the scope on every call, forwarding the optional qualifier and parameters unchanged.
   */
  override fun invoke() = scope.get<UserInfoStorage>(qualifier, parameters)
}
