/*
 * Looks up the ConfigureApplicationUseCase registered in Koin each time it is invoked, forwarding
 * the held qualifier and parameter factory unchanged.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase

class ConfigureApplicationUseCaseProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// A component that owns a scope resolves from that scope rather than the root one.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(ConfigureApplicationUseCase::class, qualifier, parameters)
		}
		// Otherwise the global root scope is used; a null qualifier selects the unqualified
		// definition.
		return component.getKoin().scopeRegistry.rootScope.get(ConfigureApplicationUseCase::class, qualifier, parameters)
	}
}
