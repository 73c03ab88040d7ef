/*
 * Defers fetching the redirect-check use case behind a no-argument function, so the lookup runs
 * only when the function is invoked.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CheckIsNeedToRedirectUseCase

/**
 *  Resolves [CheckIsNeedToRedirectUseCase] from the given Koin scope on each call.
 **/
class CheckIsNeedToRedirectUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * The result is typed Any?, so callers must cast it, and Koin throws when no matching
	 * definition exists.
	 */
	override fun invoke(): Any? {
		return scope.get<CheckIsNeedToRedirectUseCase>(qualifier, parameters)
	}
}
