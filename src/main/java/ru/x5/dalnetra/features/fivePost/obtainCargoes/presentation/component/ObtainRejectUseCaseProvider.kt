/*
 * Postpones resolving the obtain-reject use case until invocation, so the lookup happens inside
 * the scope at call time.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainRejectUseCase

/**
 *  Resolves [ObtainRejectUseCase] from the given Koin scope on each call.
 **/
class ObtainRejectUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * The Any? return type drops the use case's type, so callers recover it with a cast.
	 */
	override fun invoke(): Any? = scope.get<ObtainRejectUseCase>(qualifier, parameters)
}
