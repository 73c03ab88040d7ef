/*
 * Resolves FeatureFlags from Koin on every invocation, so the lookup is deferred until a caller
 * actually needs the value.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class FeatureFlagsProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// Scoped components use their own scope instead of the root one.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(FeatureFlags::class, qualifier, parameters)
		}
		// Non-scoped components query the root scope; a null parameter factory means no parameters
		// are supplied.
		return component.getKoin().scopeRegistry.rootScope.get(FeatureFlags::class, qualifier, parameters)
	}
}
