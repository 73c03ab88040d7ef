/*
 * Supplies EncashmentAnalytics on demand: each invocation of this Function0 asks the given Koin
 * scope for it, passing the optional qualifier and parameters factory through unchanged.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.maincash.presentation.analytics.EncashmentAnalytics

class EncashmentAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<EncashmentAnalytics> by ({
    scope.get(EncashmentAnalytics::class, qualifier, parameters)
})
