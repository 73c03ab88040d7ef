/*
 * Defers the lookup of FindPositionByBarcodeUseCase. Invoking the function calls scope.get with
 * the stored qualifier and parameters, so each result depends on how the scope defines that type.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.FindPositionByBarcodeUseCase

class InjectFindPositionByBarcodeUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FindPositionByBarcodeUseCase {

    override operator fun invoke(): FindPositionByBarcodeUseCase = scope.get(
        clazz = FindPositionByBarcodeUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
