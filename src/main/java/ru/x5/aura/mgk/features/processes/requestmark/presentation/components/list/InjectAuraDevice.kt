/*
 * Wraps a Koin lookup of AuraDevice in a no-argument function. Each invoke resolves the device
 * again from the scope picked for the held component, and passes the qualifier and parameters
 * through unchanged.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

@OptIn(KoinInternalApi::class)
private class InjectAuraDevice(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AuraDevice {
    /**
     * Nothing is cached, so every call repeats the lookup and reflects the scope's current state.
     */
    override fun invoke(): AuraDevice {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        } else {
            (component as KoinComponent).getKoin().scopeRegistry.rootScope
        }.get(qualifier = qualifier, parameters = parameters)
    }
}
