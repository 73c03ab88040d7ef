/*
 * Koin definition creating a FetchCheckMarkingExpirationDateUseCase, with its GkKtorAuthApi taken
 * from the supplied scope.
 */
package ru.x5.mrm.markdown

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.markdown.domain.FetchCheckMarkingExpirationDateUseCase

class FetchCheckMarkingExpirationDateFactory2 :
    (Scope, ParametersHolder) -> FetchCheckMarkingExpirationDateUseCase {
    /**
     * p2 is unused; resolution fails with a Koin exception when GkKtorAuthApi is not registered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FetchCheckMarkingExpirationDateUseCase =
        FetchCheckMarkingExpirationDateUseCase(
            p1.get<GkKtorAuthApi>()
        )
}
