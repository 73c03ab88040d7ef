/*
 * Returns a function that fetches AppConfig from the given Koin scope, using the optional
 * qualifier and parameters, each time it is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.appConfig.AppConfig

fun AppConfigProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> AppConfig = {
    scope.get(AppConfig::class, qualifier, parameters)
}
