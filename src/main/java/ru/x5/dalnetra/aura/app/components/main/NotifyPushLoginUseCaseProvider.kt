/*
 * Returns the NotifyPushLoginUseCase resolved from Koin at call time, passing along the stored
 * qualifier and the optional factory that builds injection parameters.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.NotifyPushLoginUseCase

class NotifyPushLoginUseCaseProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// The component's own scope is preferred when it has one.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(NotifyPushLoginUseCase::class, qualifier, parameters)
		}
		// Plain components fall back to the application-wide root scope.
		return component.getKoin().scopeRegistry.rootScope.get(NotifyPushLoginUseCase::class, qualifier, parameters)
	}
}
