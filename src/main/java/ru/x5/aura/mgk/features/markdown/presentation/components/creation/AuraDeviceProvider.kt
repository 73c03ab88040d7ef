/*
 * Wraps a Koin lookup of an AuraDevice in a no-argument function, so the device is fetched only
 * when the function is invoked, using the stored qualifier and parameters; every invocation
 * repeats the lookup.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

/**
 * Opt-in is required for reading scopeRegistry below, which Koin marks as internal API.
 */
@OptIn(KoinInternalApi::class)
class AuraDeviceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AuraDevice {

    // Resolves from the component's own scope when it has one, otherwise from Koin's root scope.
    override fun invoke(): AuraDevice {
        return if (component is KoinScopeComponent)
            component.scope.get(qualifier, parameters)
        else
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
