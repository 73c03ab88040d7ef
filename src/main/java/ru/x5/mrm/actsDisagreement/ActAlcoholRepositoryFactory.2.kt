/*
 * Creates an ActAlcoholRepository, letting the Koin scope resolve its single constructor argument
 * by type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholRepository

class ActAlcoholRepositoryFactory : Function2<Scope, ParametersHolder, ActAlcoholRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActAlcoholRepository {
        // scope.get() throws if no definition for the needed type is registered in the scope.
        return ActAlcoholRepository(scope.get())
    }
}
