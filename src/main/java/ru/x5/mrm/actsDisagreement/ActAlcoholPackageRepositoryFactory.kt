/*
 * Builds an ActAlcoholPackageRepository as a Koin definition function, taking its single
 * constructor dependency from the resolving scope by type; Koin throws if none matches.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.ActAlcoholPackageRepository

class ActAlcoholPackageRepositoryFactory : Function2<Scope, ParametersHolder, ActAlcoholPackageRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActAlcoholPackageRepository =
        ActAlcoholPackageRepository(scope.get())
}
