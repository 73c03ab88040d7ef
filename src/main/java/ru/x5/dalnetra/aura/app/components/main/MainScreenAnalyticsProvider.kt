/*
 * Fetches the MainScreenAnalytics instance from Koin when called, choosing the scope by the kind
 * of component it was given.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.app.analytics.MainScreenAnalytics

class MainScreenAnalyticsProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// KoinScopeComponent instances resolve within their own scope.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(MainScreenAnalytics::class, qualifier, parameters)
		}
		// Any other component resolves from the root scope; Koin throws if no matching definition
		// exists.
		return component.getKoin().scopeRegistry.rootScope.get(MainScreenAnalytics::class, qualifier, parameters)
	}
}
