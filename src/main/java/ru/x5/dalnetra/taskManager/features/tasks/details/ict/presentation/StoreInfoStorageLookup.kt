/*
 * Callable that looks up StoreInfoStorage in Koin on every call, with the qualifier and parameters
 * fixed when it is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

/**
 * Берёт [StoreInfoStorage] из скоупа компонента, если компонент — [KoinScopeComponent],
 * иначе из корневого скоупа Koin.
 */
class StoreInfoStorageLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StoreInfoStorage {

    /**
     * Each call looks the instance up again instead of keeping one, and Koin's get throws when no
     * definition matches.
     */
    override fun invoke(): StoreInfoStorage =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
