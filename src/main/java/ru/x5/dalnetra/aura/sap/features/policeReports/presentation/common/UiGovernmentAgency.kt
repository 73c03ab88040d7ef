/*
 * Lists the government agencies the police-report screens can show and maps each one to its
 * localized label.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common

import androidx.compose.runtime.Composable
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__police
import org.jetbrains.compose.resources.stringResource

enum class UiGovernmentAgency {
    POLICE,
    ;
}

@Composable
fun UiGovernmentAgency.asString(): String = when (this) {
    UiGovernmentAgency.POLICE -> Res.string.features_sap_police_reports__police
}.let { stringResource(it) }
