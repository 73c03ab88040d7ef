/*
 * Exposes a Koin lookup of an AuraDevice as a no-argument function. The qualifier and parameters
 * are fixed when the provider is built, and the device is resolved only when the function is
 * called, either from the component's own scope or from Koin's root scope.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

internal class AuraDeviceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AuraDevice {
    /**
     * The opt-in is needed for the Koin internal API reached through scopeRegistry in the
     * non-scoped branch.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AuraDevice {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            // Each invoke repeats the lookup. Nothing is cached here, so a fresh or shared
            // instance depends on how AuraDevice is registered.
            component.scope.get<AuraDevice>(
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get<AuraDevice>(
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
