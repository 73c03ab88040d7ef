/*
 * Wires an AlcoholPackageAcceptanceInteractor for Koin by resolving its
 * AlcoholPackageAcceptanceRepository from the supplied scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageAcceptanceRepository
import ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance.AlcoholPackageAcceptanceInteractor

class AlcoholPackageAcceptanceInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // Resolving the repository here may in turn build it through its own definition; a missing
        // definition makes scoped.get throw.
        return AlcoholPackageAcceptanceInteractor(
            scoped.get<AlcoholPackageAcceptanceRepository>()
        )
    }
}
