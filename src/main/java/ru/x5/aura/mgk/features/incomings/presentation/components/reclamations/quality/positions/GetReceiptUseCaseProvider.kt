/*
 * Fetches the receipt use case from a Koin scope on demand, as a plain supplier function.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase

internal class GetReceiptUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetReceiptUseCase {
    /**
     * A null qualifier selects the unqualified definition, and null parameters pass none to it.
     */
    override fun invoke(): GetReceiptUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
