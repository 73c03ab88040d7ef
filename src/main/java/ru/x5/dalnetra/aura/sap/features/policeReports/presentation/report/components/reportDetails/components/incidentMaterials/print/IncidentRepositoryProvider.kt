/*
 * Lazily resolves IncidentRepository from the component's Koin scope, or from the root scope for
 * components that have no scope.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository

/** Получает [IncidentRepository] из scope компонента либо из корневого scope Koin. */
class IncidentRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IncidentRepository {
    /**
     * The elvis branch runs only when the cast yields null, because get returns a non-null value.
     */
    override fun invoke(): IncidentRepository =
        (component as? KoinScopeComponent)?.scope?.get<IncidentRepository>(qualifier, parameters)
            ?: component.getKoin().scopeRegistry.rootScope.get<IncidentRepository>(qualifier, parameters)
}
