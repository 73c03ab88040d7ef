/*
 * Supplies HasPermissionUseCase on demand from Koin, resolving it in the parent's scope when the
 * parent is a scope component and from the global container otherwise.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase

class HasPermissionUseCaseProvider: () -> HasPermissionUseCase {

	/**
	 * The parent whose scope or container serves every lookup.
	 */
	private val thisInject: KoinComponent

	private val qualifier: Qualifier?
	private val parameters: (() -> ParametersHolder)?

	constructor(parent: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) {
		this.thisInject = parent
		this.qualifier = qualifier
		this.parameters = parameters
	}

	/**
	 * Each call does a new lookup with the stored qualifier and parameters, and Koin throws if no
	 * matching definition exists.
	 */
	override fun invoke(): HasPermissionUseCase {
		return if (thisInject is KoinScopeComponent)
			thisInject.scope.get<HasPermissionUseCase>(qualifier = qualifier, parameters = parameters)
		else
			thisInject.getKoin().get<HasPermissionUseCase>(qualifier = qualifier, parameters = parameters)
	}
}
