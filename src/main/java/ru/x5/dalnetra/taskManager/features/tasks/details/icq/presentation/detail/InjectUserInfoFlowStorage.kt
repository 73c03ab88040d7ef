/*
 * Returns UserInfoFlowStorage from Koin when invoked, letting the storage be requested only where
 * it is first needed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectUserInfoFlowStorage(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserInfoFlowStorage {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserInfoFlowStorage {
        // Lookup is scope-first only for a KoinScopeComponent; the other branch never consults any
        // scope but root.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(UserInfoFlowStorage::class, this.qualifier, this.parameters)
        } else {
            // Qualifier and parameters pass through untouched, and a missing definition makes Koin
            // throw instead of returning null.
            this.component.getKoin().scopeRegistry.rootScope
                .get(UserInfoFlowStorage::class, this.qualifier, this.parameters)
        }
    }
}
