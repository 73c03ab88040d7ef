/*
 * Gives StoreInfoStorage as a no-argument function, resolved from Koin again on each call with the
 * given qualifier and parameters; nothing is cached here.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

/**
 * Holds only what the lookup needs: the component decides the scope, and the qualifier and
 * parameters go to get unchanged.
 */
internal class StoreInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StoreInfoStorage> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override operator fun invoke(): StoreInfoStorage =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            qualifier = qualifier,
            parameters = parameters
        )
}
