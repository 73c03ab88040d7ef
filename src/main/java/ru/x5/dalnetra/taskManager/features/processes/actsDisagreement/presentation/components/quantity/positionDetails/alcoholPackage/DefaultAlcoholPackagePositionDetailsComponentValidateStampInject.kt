/*
 * Supplies a ValidateAlcoholPackageStampUseCase on demand by asking a Koin scope for it, with an
 * optional qualifier and optional parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.ValidateAlcoholPackageStampUseCase

// Lazily resolves the stamp validation use case from the Koin scope.
internal class DefaultAlcoholPackagePositionDetailsComponentValidateStampInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ValidateAlcoholPackageStampUseCase {

    /**
     * Every call does a fresh lookup, so whether the same instance comes back depends on how the
     * use case is declared in the scope; the parameters factory is passed through unevaluated.
     */
    override fun invoke(): ValidateAlcoholPackageStampUseCase =
        scope.get(
            clazz = ValidateAlcoholPackageStampUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
