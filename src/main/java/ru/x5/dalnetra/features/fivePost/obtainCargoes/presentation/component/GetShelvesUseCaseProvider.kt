/*
 * Gives the shelves use case as a deferred lookup that uses the same scope, qualifier and
 * parameter source on every call.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetShelvesUseCase

/**
 *  Resolves [GetShelvesUseCase] from the given Koin scope on each call.
 **/
class GetShelvesUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * Returned as Any?, so the consumer casts it back to the use case type.
	 */
	override fun invoke(): Any? = scope.get<GetShelvesUseCase>(qualifier, parameters)
}
