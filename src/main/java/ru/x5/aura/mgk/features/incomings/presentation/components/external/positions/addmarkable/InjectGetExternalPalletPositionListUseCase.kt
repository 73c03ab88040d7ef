/*
 * Resolves GetExternalPalletPositionListUseCase from the given Koin scope on demand, passing the
 * stored qualifier and parameters through unchanged on every call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase

class InjectGetExternalPalletPositionListUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> GetExternalPalletPositionListUseCase {
	/**
	 * Each call repeats the lookup, so a factory definition in Koin yields a fresh instance every
	 * time.
	 */
	override fun invoke(): GetExternalPalletPositionListUseCase =
		scope.get(GetExternalPalletPositionListUseCase::class, qualifier, parameters)
}
