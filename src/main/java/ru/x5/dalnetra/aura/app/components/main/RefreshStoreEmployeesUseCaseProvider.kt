/*
 * Resolves RefreshStoreEmployeesUseCase through Koin whenever invoked; because the lookup runs on
 * each call, the result follows whatever lifetime the Koin definition gives that type.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase

class RefreshStoreEmployeesUseCaseProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
	override fun invoke(): Any? {
		// Scoped components look the type up within their own scope.
		if (component is KoinScopeComponent) {
			return (component as KoinScopeComponent).scope.get(RefreshStoreEmployeesUseCase::class, qualifier, parameters)
		}
		// Other components use the root scope with the same qualifier and parameters.
		return component.getKoin().scopeRegistry.rootScope.get(RefreshStoreEmployeesUseCase::class, qualifier, parameters)
	}
}
