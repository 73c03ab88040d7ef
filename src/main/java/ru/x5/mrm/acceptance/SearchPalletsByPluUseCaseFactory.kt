/*
 * Creates a SearchPalletsByPluUseCase for Koin, handing it the SearchPalletRepository resolved
 * from the scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.searchPallet.SearchPalletRepository
import ru.x5.mrm.acceptance.domain.searchPallet.SearchPalletsByPluUseCase

class SearchPalletsByPluUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // The repository comes from its own registered definition, so this use case works only
        // when that definition is visible in the same scope.
        return SearchPalletsByPluUseCase(
            scoped.get<SearchPalletRepository>()
        )
    }
}
