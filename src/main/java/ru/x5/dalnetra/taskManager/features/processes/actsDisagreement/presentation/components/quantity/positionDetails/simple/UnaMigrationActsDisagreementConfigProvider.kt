/*
 * Defers resolution of the acts-disagreement configuration to a Koin lookup made when the returned
 * lambda runs, using the component's own scope if it has one and the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig

@Suppress("FunctionName")
internal fun UnaMigrationActsDisagreementConfigProvider(
    injectComponent: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): () -> UnaMigrationActsDisagreementConfig = {
    if (injectComponent is KoinScopeComponent) {
        injectComponent.scope.get<UnaMigrationActsDisagreementConfig>(qualifier, parameters)
    } else {
        // A component without a scope falls back to the root scope of its Koin instance, which is
        // read on every call.
        injectComponent.getKoin().scopeRegistry.rootScope
            .get<UnaMigrationActsDisagreementConfig>(qualifier, parameters)
    }
}
