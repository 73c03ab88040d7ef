/*
 * Declares the Koin module for the police reports presentation layer, registering printer use
 * cases, a document types use case and five analytics classes as factories, so every injection
 * builds a fresh instance.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnSystemPrintersUseCase
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.usecase.GetDocumentTypesUseCase
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.AllReportsAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.ReportAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.InventoriesAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsAnalytics

val policeReportsPresentationModule = module {
    // factoryOf takes a constructor reference and fills each parameter from the Koin graph, so
    // resolution fails if any parameter type has no definition.
    factoryOf(::FetchPrintersUseCase)
    factoryOf(::SubscribeOnPrintersUseCase)
    factoryOf(::SubscribeOnSystemPrintersUseCase)
    factoryOf(::GetDocumentTypesUseCase)

    // Analytics objects are factories, so callers never share one instance or its state.
    factoryOf(::PoliceAnalytics)
    factoryOf(::AllReportsAnalytics)
    factoryOf(::InventoriesAnalytics)
    factoryOf(::IncidentMaterialsAnalytics)
    factoryOf(::ReportAnalytics)
}
