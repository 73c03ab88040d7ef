/*
 * Wraps a Koin scope lookup in a no-argument function type, so each invoke resolves
 * GetBarcodeTypeUseCase from the scope using the stored qualifier and lazily supplied parameters.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.returnAndRelocation.shipment.domain.GetBarcodeTypeUseCase

internal class InjectGetBarcodeTypeUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetBarcodeTypeUseCase {

    override fun invoke(): GetBarcodeTypeUseCase = scope.get(qualifier, parameters)
}
