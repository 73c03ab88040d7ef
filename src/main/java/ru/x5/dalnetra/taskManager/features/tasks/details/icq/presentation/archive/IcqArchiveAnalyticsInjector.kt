/*
 * Provides IcqArchiveAnalytics as a () -> IcqArchiveAnalytics that resolves through Koin on each
 * call, forwarding the optional qualifier and lazily built parameters as given.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqArchiveAnalytics

class IcqArchiveAnalyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IcqArchiveAnalytics {
    override fun invoke(): IcqArchiveAnalytics {
        // With a KoinScopeComponent the component's scope is used; otherwise the lookup goes to
        // the root scope of the same Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
