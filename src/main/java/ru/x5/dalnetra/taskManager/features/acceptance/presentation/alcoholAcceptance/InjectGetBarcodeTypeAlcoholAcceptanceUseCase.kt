/*
 * Wraps a Koin scope so callers can resolve GetBarcodeTypeAlcoholAcceptanceUseCase on demand,
 * passing the stored qualifier and parameters through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetBarcodeTypeAlcoholAcceptanceUseCase

class InjectGetBarcodeTypeAlcoholAcceptanceUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) {
    /**
     * The return type is inferred as GetBarcodeTypeAlcoholAcceptanceUseCase from the type argument
     * given to get.
     */
    operator fun invoke() =
        scope.get<GetBarcodeTypeAlcoholAcceptanceUseCase>(qualifier = qualifier, parameters = parameters)
}
