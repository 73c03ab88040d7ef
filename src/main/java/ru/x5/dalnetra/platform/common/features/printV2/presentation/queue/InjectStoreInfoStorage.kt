/*
 * Provides StoreInfoStorage lazily from a Koin component. A scoped component resolves it from its
 * own scope, and any other component resolves it from the Koin root scope.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

internal class InjectStoreInfoStorage(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> StoreInfoStorage {
    /**
     * The opt-in is required because the root-scope fallback reads scopeRegistry, which Koin marks
     * as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): StoreInfoStorage {
        // The runtime type check decides the lookup scope on every invoke, using the qualifier and
        // parameters given at construction.
        return if (component is KoinScopeComponent) {
            component.scope.get<StoreInfoStorage>(qualifier, parameters)
        } else component.getKoin().scopeRegistry.rootScope.get<StoreInfoStorage>(qualifier, parameters)
    }
}
