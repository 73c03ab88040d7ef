/*
 * Combines the police reports presentation and data modules into one Koin module, so loading
 * policeReportsModule registers both.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports

import org.koin.dsl.module

import ru.x5.dalnetra.aura.sap.features.policeReports.data.policeReportsDataModule
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.policeReportsPresentationModule

val policeReportsModule = module {
    includes(
        policeReportsPresentationModule,
        policeReportsDataModule,
    )
}
