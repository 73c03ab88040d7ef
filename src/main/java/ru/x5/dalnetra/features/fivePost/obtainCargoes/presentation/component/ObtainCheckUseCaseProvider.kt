/*
 * Turns the Koin lookup of the obtain-check use case into a plain no-argument function that
 * callers invoke when they need it.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainCheckUseCase

/**
 *  Resolves [ObtainCheckUseCase] from the given Koin scope on each call.
 **/
class ObtainCheckUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * A null parameters lambda means the definition receives no extra arguments.
	 */
	override fun invoke(): Any? = scope.get<ObtainCheckUseCase>(qualifier, parameters)
}
