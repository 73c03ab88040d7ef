/*
 * Obtains RootNavigation from Koin on each invocation, picking the component's scope or the root
 * scope depending on the component type.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

class RootNavigationProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// Only a KoinScopeComponent exposes its own scope to search.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(RootNavigation::class, qualifier, parameters)
		}
		// Everything else resolves from the root scope; a qualifier with no matching definition
		// makes Koin throw.
		return component.getKoin().scopeRegistry.rootScope.get(RootNavigation::class, qualifier, parameters)
	}
}
