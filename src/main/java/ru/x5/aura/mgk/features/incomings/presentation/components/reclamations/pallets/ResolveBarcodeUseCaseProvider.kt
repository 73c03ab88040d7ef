/*
 * Gives deferred access to the barcode-resolving use case, fetching it from the held Koin scope
 * only when this function object is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

class ResolveBarcodeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // The result is returned as Any, so callers cast it to the use case.
        return scope.get<ResolveBarcodeUseCase>(qualifier, parameters)
    }
}
