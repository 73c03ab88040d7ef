/*
 * Resolves SetPushPermissionExplanationAllowedUseCase from Koin on demand, forwarding the held
 * qualifier and parameter factory so the lookup matches one specific definition.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.app.components.main.useCase.SetPushPermissionExplanationAllowedUseCase

class SetPushPermissionExplanationAllowedUseCaseProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// Components that carry a scope resolve inside it.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(SetPushPermissionExplanationAllowedUseCase::class, qualifier, parameters)
		}
		// Without a scope, resolution goes to the root scope; a null parameter factory passes no
		// injection parameters.
		return component.getKoin().scopeRegistry.rootScope.get(SetPushPermissionExplanationAllowedUseCase::class, qualifier, parameters)
	}
}
