/*
 * Provides SubscribeOnSystemPrintersUseCase from the component's Koin scope when available, else
 * from the root scope, applying the given qualifier and parameters.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnSystemPrintersUseCase

/** Получает [SubscribeOnSystemPrintersUseCase] из scope компонента либо из корневого scope Koin. */
class SubscribeOnSystemPrintersProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribeOnSystemPrintersUseCase {
    /**
     * Falls back to the root scope only when the component is not a KoinScopeComponent; a failed
     * scoped lookup is not retried there.
     */
    override fun invoke(): SubscribeOnSystemPrintersUseCase =
        (component as? KoinScopeComponent)?.scope?.get<SubscribeOnSystemPrintersUseCase>(qualifier, parameters)
            ?: component.getKoin().scopeRegistry.rootScope.get<SubscribeOnSystemPrintersUseCase>(qualifier, parameters)
}
