package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

/**
 * Defers the device lookup until invoked. A null qualifier selects the unqualified AuraDevice
 * definition, and null parameters pass none.
 */
class AuraDeviceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AuraDevice
{
    // Resolves from the component's own scope if it has one, otherwise from the root scope
    override fun invoke(): AuraDevice = if (component is KoinScopeComponent) {
        component.scope.get(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }

}
