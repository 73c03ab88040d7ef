/*
 * Resolves the config from a Koin scope on each call, so the lookup waits until the function is
 * first invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig

internal class ActsDisagreementConfigLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationActsDisagreementConfig {
    /**
     * A null qualifier picks the unqualified definition, and Koin throws if no matching definition
     * is registered.
     */
    override fun invoke(): UnaMigrationActsDisagreementConfig = scope.get(qualifier, parameters)
}
