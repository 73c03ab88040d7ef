/*
 * Creates an ActAlcoholPackageStateManager whenever Koin invokes this definition, resolving its
 * one constructor argument from the given scope by the type the constructor declares.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.ActAlcoholPackageStateManager

class ActAlcoholPackageStateManagerFactory : Function2<Scope, ParametersHolder, ActAlcoholPackageStateManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActAlcoholPackageStateManager =
        ActAlcoholPackageStateManager(scope.get())
}
