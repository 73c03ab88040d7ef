/*
 * Holds a scope, qualifier and parameter factory so the store-summary use case can be fetched
 * later on demand.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetStoreSummaryUseCase

/**
 *  Resolves [GetStoreSummaryUseCase] from the given Koin scope on each call.
 **/
class GetStoreSummaryUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

	/**
	 * Koin throws if the scope has no matching definition, and nothing here catches that
	 * exception.
	 */
	override fun invoke(): Any? {
		return scope.get<GetStoreSummaryUseCase>(qualifier, parameters)
	}
}
