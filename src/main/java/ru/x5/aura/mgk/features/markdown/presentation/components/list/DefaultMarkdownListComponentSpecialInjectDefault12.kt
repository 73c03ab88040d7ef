/*
 * Gets AuraDevice for any Koin component. A type check decides which Koin scope answers the
 * lookup, and the qualifier and parameters are forwarded unchanged in both branches.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

// Resolves from the component's own scope when it has one, otherwise from the root scope
@OptIn(KoinInternalApi::class)
@Suppress("ClassName")
private fun KoinComponent.injectAuraDevice(qualifier: Qualifier?, parameters: ParametersDefinition?): AuraDevice {
    val thisGet = this
    // A KoinScopeComponent is asked through its own scope, where definitions tied to that scope
    // can be found. Other components reach the root scope through the scope registry, which is
    // internal Koin API and is the reason for the opt-in.
    return when (thisGet) {
        is KoinScopeComponent -> thisGet.scope.get<AuraDevice>(
            qualifier = qualifier, 
            parameters = parameters
            )
        else -> thisGet.getKoin().scopeRegistry.rootScope.get<AuraDevice>(
            qualifier = qualifier, 
            parameters = parameters
            )
    }
}
