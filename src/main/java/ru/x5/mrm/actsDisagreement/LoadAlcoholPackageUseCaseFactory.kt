/*
 * Builds a LoadAlcoholPackageUseCase for Koin, drawing its single constructor dependency from the
 * scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.LoadAlcoholPackageUseCase

class LoadAlcoholPackageUseCaseFactory : Function2<Scope, ParametersHolder, LoadAlcoholPackageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) : LoadAlcoholPackageUseCase{
        // Each call constructs a new instance; whether Koin reuses it depends on how the factory
        // is registered.
        return LoadAlcoholPackageUseCase(scope.get())
    }
}
