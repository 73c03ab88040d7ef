/*
 * Supplies the point-info use case lazily through Function0, with the qualifier and parameters
 * fixed when the provider is built.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetPointInfoUseCase

/**
 *  Resolves [GetPointInfoUseCase] from the given Koin scope on each call.
 **/
class GetPointInfoUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * Whether each call yields a fresh instance depends on how this type is declared in the scope.
	 */
	override fun invoke(): Any? = scope.get<GetPointInfoUseCase>(qualifier, parameters)
}
