/*
 * Holds reusable composable lambdas for the report details screen: three icons, two lazy-list
 * spacers, two empty slot bodies, and a preview. Each value is an object property, so it is
 * created once on first access and then reused. The preview builds a report state, an incident
 * info state and a materials state, and passes them with the empty slots to Content.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.messageBubbleLinesH
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.IncidentInfoComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.IncidentInfoContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.model.ReportStepState

/**
 * Turns off the MaxLineLength lint rule for the whole object.
 */
@Suppress("MaxLineLength")
internal object ComposableSingletonsReportDetailsComponentContent {

    /**
     * Each icon lambda takes no arguments, so it can be passed straight into a slot that expects
     * composable content.
     */
    val arrowLeftIcon = @Composable {
        Icon(
            icon = HaloIcons.X24.arrowLeft
        )
    }

    val trashIcon = @Composable {
        Icon(
            icon = HaloIcons.X24.trashBin
        )
    }

    val messageIcon = @Composable {
        Icon(icon = HaloIcons.X24.messageBubbleLinesH)
    }

    /**
     * The LazyItemScope receiver means this spacer can only be called inside a lazy list item; its
     * height comes from the theme's m8 spacing.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(HaloTheme.spacings.m8))
    }

    /**
     * Same height and body as itemSpacer, but kept as its own value.
     */
    val itemSpacerAfter: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(HaloTheme.spacings.m8))
    }

    /**
     * Has an empty body, so passing it to a slot draws nothing there.
     */
    val emptyContent = @Composable {
    }

    val emptyContentAfter = @Composable {
    }

    // Preview of the report details screen with a locked step and no-op callbacks
    val contentPreview = @Composable {
        // Only access is set, to Locked; every other step field keeps its default.
        val stepState = ReportStepState(
            access = ReportStepAccess.Locked
        )
        // Sets step1State and a non-null processError; all other report fields keep their
        // defaults.
        val reportState = ReportDetailsComponent.State(
            step1State = stepState,
            processError = "Проверьте номер талона и укажите корректное кол-во товара"
        )
        // No purchases are selected, and both purchase callbacks do nothing.
        val infoState = IncidentInfoContentState(
            state = IncidentInfoComponent.State(),
            selectedPurchaseIds = emptySet(),
            onTogglePurchase = {},
            onAddPurchase = {}
        )
        // Only the documents list is set; onAddFiles does nothing.
        val materialsState = IncidentMaterialsContentState(
            state = IncidentMaterialsComponent.State(
                documents = previewDocuments
            ),
            onAddFiles = {}
        )
        // Both extra-step slots get the empty lambdas, and onTerminateError does nothing.
        Content(
            state = reportState,
            incidentInfo = infoState,
            incidentMaterials = materialsState,
            additionalStepsBefore = emptyContent,
            additionalStepsAfter = emptyContentAfter,
            onTerminateError = {}
        )
    }
}
