/*
 * Wraps a Koin lookup of UnaMigrationActsDisagreementConfig in a function, so the config is
 * resolved from the given scope only when the provider is invoked. Every call repeats the lookup
 * with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig

class ActsDisagreementConfigProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationActsDisagreementConfig {
    /**
     * Whether repeated calls return one instance depends on how the type is defined in Koin.
     */
    override fun invoke(): UnaMigrationActsDisagreementConfig =
        scope.get<UnaMigrationActsDisagreementConfig>(qualifier, parameters)
}
