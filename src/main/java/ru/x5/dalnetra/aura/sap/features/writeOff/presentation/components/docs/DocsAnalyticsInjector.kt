/*
 * Resolves DocsAnalytics lazily: each invoke performs a fresh Koin lookup, passing the stored
 * qualifier and parameters unchanged, so whether callers share one instance depends on how that
 * definition is declared.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.analytics.DocsAnalytics

/**
 * Инжектор, создающий [DocsAnalytics] в scope'е, в котором содержится данный компонент.
 * Если компонент не является [KoinScopeComponent], используем корневой scope Koin.
 */
internal class DocsAnalyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DocsAnalytics {
    override fun invoke(): DocsAnalytics {
        // The smart cast works because component is a private val with no custom getter, so
        // component.scope is reachable in this branch.
        return if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = DocsAnalytics::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = DocsAnalytics::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
