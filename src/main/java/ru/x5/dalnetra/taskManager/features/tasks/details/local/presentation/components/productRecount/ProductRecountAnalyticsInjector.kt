/*
 * Turns a Koin lookup of ProductRecountAnalytics into a plain function value, so code that expects
 * a () -> ProductRecountAnalytics can obtain it without depending on Koin itself.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.ProductRecountAnalytics

class ProductRecountAnalyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductRecountAnalytics {
    /**
     * Example: a component that is not a KoinScopeComponent never sees definitions declared only
     * inside a scope. It gets the root-scope definition or an exception.
     */
    override fun invoke(): ProductRecountAnalytics = if (component is KoinScopeComponent)
        component.scope.get(ProductRecountAnalytics::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            ProductRecountAnalytics::class,
            qualifier,
            parameters
        )
}
