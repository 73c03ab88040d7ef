/*
 * Supplies a UserInfoStorage through Koin each time it is invoked. It stores only what the lookup
 * needs, and shares no state between calls beyond those three constructor values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the dependency from the component's own scope when it is a [KoinScopeComponent],
 * otherwise from the root scope of its koin.
 */
class DefaultPollTasksComponentSpecialInjectDefault3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage> {
  /**
   * When parameters is null, the definition is resolved with no injected parameters. Otherwise the
   * function is passed to Koin, which runs it during this lookup to build them.
   */
  public override fun invoke(): ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage>(ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage>(ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage::class,
      qualifier, parameters)
}
