/*
 * Adapts a Koin scope into a function returning ReclamationPalletsAnalytics, keeping the qualifier
 * and parameters fixed at construction for every call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationPalletsAnalytics

// Resolves ReclamationPalletsAnalytics from the Koin scope on each call.
public class ReclamationPalletsAnalyticsProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : () -> ReclamationPalletsAnalytics {
	/**
	 * Each invoke performs a fresh scope lookup; whether the same instance comes back depends on
	 * how the definition is registered.
	 */
	override fun invoke(): ReclamationPalletsAnalytics = scope.get(qualifier, parameters)
}
