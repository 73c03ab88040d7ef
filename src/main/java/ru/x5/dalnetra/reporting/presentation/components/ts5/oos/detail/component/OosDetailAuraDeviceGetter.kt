/*
 * A function-style getter that resolves the AuraDevice from a Koin scope when it is called.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.device.AuraDevice

class OosDetailAuraDeviceGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AuraDevice {
    /**
     * Resolution runs on each invoke, using the qualifier and optional parameter factory given to
     * the constructor.
     */
    override fun invoke(): AuraDevice =
        scope.get(
            clazz = AuraDevice::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
