/*
 * Wraps a deferred Koin lookup of GetGoodsOrThrowExceptionUseCase in a function type, so holders
 * of it depend on a plain lambda rather than on Koin.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsOrThrowExceptionUseCase

class InjectGetGoodsOrThrowExceptionUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> GetGoodsOrThrowExceptionUseCase {
	/**
	 * A null qualifier picks the unnamed definition; null parameters pass no injection arguments.
	 */
	override fun invoke(): GetGoodsOrThrowExceptionUseCase =
		scope.get(GetGoodsOrThrowExceptionUseCase::class, qualifier, parameters)
}
