/*
 * Gives access to a UserInfoFlowStorage through Koin, resolved only at invocation time rather than
 * at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

class UserInfoFlowStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    /**
     * Because resolution is deferred to this call, the provider can be built before the storage is
     * registered, as long as the definition exists by the time invoke runs.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get(UserInfoFlowStorage::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(UserInfoFlowStorage::class, qualifier, parameters)
        }
    }
}
