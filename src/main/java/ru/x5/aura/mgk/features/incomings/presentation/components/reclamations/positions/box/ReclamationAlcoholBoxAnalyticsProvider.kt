/*
 * Creates a deferred getter for the alcohol box analytics. The Koin scope is queried, with the
 * optional qualifier and parameters, only when the getter is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAlcoholBoxAnalytics

fun ReclamationAlcoholBoxAnalyticsProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> ReclamationAlcoholBoxAnalytics = {
    scope.get(ReclamationAlcoholBoxAnalytics::class, qualifier, parameters)
}
