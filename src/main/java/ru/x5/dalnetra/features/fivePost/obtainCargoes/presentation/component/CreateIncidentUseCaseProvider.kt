/*
 * Defers fetching the incident-creation use case until this function is called, so building the
 * provider does not perform the lookup.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CreateIncidentUseCase

/**
 *  Resolves [CreateIncidentUseCase] from the given Koin scope on each call.
 **/
class CreateIncidentUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * A null qualifier selects the unqualified definition, and the parameters lambda, when
	 * present, is passed through to that definition.
	 */
	override fun invoke(): Any? {
		return scope.get<CreateIncidentUseCase>(qualifier, parameters)
	}
}
