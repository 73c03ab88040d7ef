/*
 * Exposes the obtain use case as a lazily called supplier over a fixed Koin scope.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainUseCase

/**
 *  Resolves [ObtainUseCase] from the given Koin scope on each call.
 **/
class ObtainUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * Each invoke repeats the lookup and caches nothing, so the definition rules decide whether an
	 * instance is reused.
	 */
	override fun invoke(): Any? = scope.get<ObtainUseCase>(qualifier, parameters)
}
