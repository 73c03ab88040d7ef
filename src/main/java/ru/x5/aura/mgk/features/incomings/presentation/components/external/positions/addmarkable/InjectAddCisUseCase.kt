/*
 * Turns the Koin lookup of AddCisUseCase into a plain function value that resolves the use case
 * only when invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddCisUseCase

class InjectAddCisUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> AddCisUseCase {
	/**
	 * Koin throws here if the scope has no definition for this type and qualifier.
	 */
	override fun invoke(): AddCisUseCase =
		scope.get(AddCisUseCase::class, qualifier, parameters)
}
