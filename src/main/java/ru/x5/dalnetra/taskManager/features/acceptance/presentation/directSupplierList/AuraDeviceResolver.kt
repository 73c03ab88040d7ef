/*
 * Wraps a Koin scope lookup in a function object that performs the lookup on each invocation,
 * passing the stored qualifier and parameter factory through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.device.AuraDevice

// Lazily resolves the AuraDevice from the given Koin scope.
class AuraDeviceResolver(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AuraDevice {
    override fun invoke(): AuraDevice = scope.get(AuraDevice::class, qualifier, parameters)
}
