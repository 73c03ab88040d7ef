/*
 * Produces a SearchPalletStateManager from the scope's ResourceDelegate in Koin's
 * definition-function form.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.searchPallet.SearchPalletStateManager
import ru.x5.mrm.resources.ResourceDelegate

class SearchPalletStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // The ParametersHolder is ignored; only the ResourceDelegate is looked up.
        return SearchPalletStateManager(
            scoped.get<ResourceDelegate>()
        )
    }
}
