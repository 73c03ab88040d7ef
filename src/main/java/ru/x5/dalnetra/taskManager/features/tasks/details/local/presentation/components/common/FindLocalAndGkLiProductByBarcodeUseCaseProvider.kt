/*
 * Wraps a Koin lookup of FindLocalAndGkLiProductByBarcodeUseCase in a callable object, so the
 * dependency is fetched only when the function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalAndGkLiProductByBarcodeUseCase

class FindLocalAndGkLiProductByBarcodeUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // The result is typed Any?, so the caller must cast it. A null qualifier selects the
        // unqualified definition, and a null parameters lambda supplies no injection parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get(FindLocalAndGkLiProductByBarcodeUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(FindLocalAndGkLiProductByBarcodeUseCase::class, qualifier, parameters)
        }
    }

}
