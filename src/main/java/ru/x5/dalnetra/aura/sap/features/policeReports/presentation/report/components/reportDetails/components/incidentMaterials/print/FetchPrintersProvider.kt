/*
 * Resolves a FetchPrintersUseCase on demand as a no-argument function, using the component's own
 * Koin scope when it has one and the root scope otherwise.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

/** Получает [FetchPrintersUseCase] из scope компонента либо из корневого scope Koin с учётом qualifier и parameters. */
class FetchPrintersProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FetchPrintersUseCase {
    /**
     * get returns a non-null value, so the root-scope branch runs only when the component is not a
     * KoinScopeComponent, not when the scoped lookup fails.
     */
    override fun invoke(): FetchPrintersUseCase =
        (component as? KoinScopeComponent)?.scope?.get<FetchPrintersUseCase>(qualifier, parameters)
            ?: component.getKoin().scopeRegistry.rootScope.get<FetchPrintersUseCase>(qualifier, parameters)
}
