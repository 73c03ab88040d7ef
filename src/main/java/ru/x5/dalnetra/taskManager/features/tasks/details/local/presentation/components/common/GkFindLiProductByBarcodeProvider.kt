/*
 * Deferred Koin resolver for GkFindLiProductByBarcode that follows the same scope-or-root pattern
 * as the other providers in this package.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.GkFindLiProductByBarcode

/**
 * The component decides which scope is searched, while the qualifier and the parameters lambda
 * pass through unchanged to Koin's get.
 */
class GkFindLiProductByBarcodeProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // The type check is made on every call, so the same provider behaves consistently for
        // scoped and unscoped components.
        return if (component is KoinScopeComponent) {
            component.scope.get(GkFindLiProductByBarcode::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(GkFindLiProductByBarcode::class, qualifier, parameters)
        }
    }

}
