/*
 * Resolves UserInfoStorage on each call. It uses the component's own scope when the component is a
 * KoinScopeComponent and the global root scope otherwise.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

internal class InjectUserInfoStorage(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> UserInfoStorage {
    /**
     * scopeRegistry is internal Koin API, and this opt-in permits the access that the root-scope
     * fallback below needs.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserInfoStorage {
        // The smart cast lets a scoped component use its scope directly, while a plain
        // KoinComponent goes through its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get<UserInfoStorage>(qualifier, parameters)
        } else component.getKoin().scopeRegistry.rootScope.get<UserInfoStorage>(qualifier, parameters)
    }
}
