/*
 * Produces an AuraDevice each time it is invoked by asking Koin at that moment, not at
 * construction. The stored qualifier and parameters are passed to every lookup, so callers can
 * hold this factory and defer resolution.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

/**
 * Opt-in is required because reaching the root scope through the scope registry uses an API that
 * Koin marks as internal.
 */
@OptIn(KoinInternalApi::class)
public class AuraDeviceFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AuraDevice {
    // Scoped components resolve from their own scope, all others from the root scope.
    override operator fun invoke(): AuraDevice = if (component is KoinScopeComponent) {
        component.scope.get(AuraDevice::class, qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(AuraDevice::class, qualifier, parameters)
    }
}
