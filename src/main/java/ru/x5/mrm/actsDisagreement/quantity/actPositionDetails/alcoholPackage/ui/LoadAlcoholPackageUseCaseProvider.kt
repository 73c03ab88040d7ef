/*
 * Wraps a Koin lookup of LoadAlcoholPackageUseCase in a function object, so the use case is
 * resolved only when invoked. The scope, optional qualifier and optional parameter supplier are
 * fixed at construction.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.LoadAlcoholPackageUseCase

internal class LoadAlcoholPackageUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadAlcoholPackageUseCase {

    /**
     * The parameter supplier is handed to Koin unevaluated, so it runs only if the definition
     * needs its parameters.
     */
    override fun invoke(): LoadAlcoholPackageUseCase {
        return scope.get(
            clazz = LoadAlcoholPackageUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
