/*
 * Wraps a Koin scope, qualifier and optional parameters factory as a plain zero-argument function,
 * so a holder can obtain GetReceiptUseCase lazily without depending on Koin.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase

// Resolves GetReceiptUseCase from the Koin scope on each call.
public class GetReceiptUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : () -> GetReceiptUseCase {
	/**
	 * Both qualifier and parameters are forwarded unchanged, so a null qualifier selects the
	 * unqualified definition.
	 */
	override fun invoke(): GetReceiptUseCase = scope.get(qualifier, parameters)
}
