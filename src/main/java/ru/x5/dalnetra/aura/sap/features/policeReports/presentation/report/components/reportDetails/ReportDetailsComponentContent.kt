/*
 * Renders the police-report details screen for a ReportDetailsComponent. The public extension
 * subscribes to the incident-info and incident-materials child components, reads the component's
 * current UI state and passes it all to a stateless private Content. That Content lays out a top
 * bar, a summary card, an optional comment banner and two numbered, collapsible steps. User
 * actions are never applied locally; they go back as Intent values through postIntent, and each
 * step header shows the expanded, checked and locked flags taken from the state.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_info
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_materials
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__numbered_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__sb_comment
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__steal_report

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Alert
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Trash
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock.SummaryBlockPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.clickableNoIndication
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.ReportSummaryBlock
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent.Intent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent.State
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.IncidentInfoContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.subscribeToContentState as subscribeToIncidentInfoContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.BottomSheetSlot
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.subscribeToContentState as subscribeToIncidentMaterialsContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.model.UiIncidentDocument
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction.Content as ReportActionContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStep
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess

/**
 * Fixed sample list of UiIncidentDocument values, built once at file level.
 */
private val previewDocuments = listOf(
    UiIncidentDocument("statement", "Заявление в полицию", ".pdf"),
    UiIncidentDocument("damage", "Справка об ущербе", ".pdf"),
    UiIncidentDocument("inventory", "Инвентаризационная опись", ".pdf"),
)

/**
 * Component-bound entry point: everything runs inside BaseScreenComponentContent for this
 * component, and uiState, snackbar and postIntent are resolved within that block.
 */
@Composable
internal fun ReportDetailsComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(this) {
    // Both child content states are obtained before Content is called, so their list items can be
    // inserted straight into the details LazyColumn when a step expands.
    val incidentMaterialsContentState = incidentMaterialsComponent.subscribeToIncidentMaterialsContentState()
    val incidentInfoContentState = incidentInfoComponent.subscribeToIncidentInfoContentState()

    Content(
        state = uiState.value,
        incidentMaterialsContentState = incidentMaterialsContentState,
        incidentInfoContentState = incidentInfoContentState,
        action = {
            reportActionComponent.ReportActionContent()
        },
        snackbar = snackbar,
        postIntent = remember(this@Content) { this@Content::postIntent },
        modifier = modifier
    )

    // The materials bottom sheet slot is composed outside Content and its LazyColumn, so whether
    // it is present does not depend on whether the materials step is expanded.
    incidentMaterialsComponent.BottomSheetSlot()
}

/**
 * Pure layout function: every value shown comes from State or the two child content states, and
 * every click becomes an Intent passed to postIntent.
 */
@Composable
private fun Content(
    state: State,
    incidentMaterialsContentState: IncidentMaterialsContentState,
    incidentInfoContentState: IncidentInfoContentState,
    action: @Composable () -> Unit,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    postIntent: (Intent) -> Unit
) {
    // Shared horizontal inset for the banner, step headers, divider and incident-info items so
    // their edges line up; the materials content is not given this padding here.
    val horizontalPadding = HaloTheme.spacings.m8

    // Пока показан диалог, снимаем фокус, чтобы скрыть клавиатуру.
    val localFocusManager = LocalFocusManager.current
    // SideEffect runs after every successful composition, so while a dialog is present focus is
    // cleared on each recomposition, not just once, and the keyboard stays hidden.
    if (state.dialog != null) {
        SideEffect {
            localFocusManager.clearFocus()
        }
    }

    // The dialog is emitted before and outside FullScreenLoader, so it does not depend on the
    // loader's content.
    state.dialog?.let { dialog ->
        HaloDialog(dialog)
    }

    // The caller's modifier is applied to the loader, not to the Scaffold, and blockingLoading
    // decides whether the loading state is shown.
    FullScreenLoader(
        isLoading = state.blockingLoading,
        modifier = modifier.fillMaxSize(),
    ) {
        // imePadding pads the Scaffold by the keyboard insets, so the bottom action bar and the
        // list are lifted above an open keyboard.
        Scaffold(
            modifier = Modifier
            .imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_sap_police_reports__steal_report),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { postIntent(Intent.BackClick) },
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.Chevron1Left,
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        if (state.showDeleteReportBtn) {
                            // The delete button exists only while showDeleteReportBtn is true; the
                            // test tag gives UI tests a stable handle on it.
                            HaloIconButton(
                                onClick = { postIntent(Intent.DeleteClick) },
                                modifier = Modifier.testTag("Reports_DeleteReportButton")
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X24.Trash,
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                    colors = HaloTopBarDefaults.colors(
                        container = HaloTheme.colors.surfaceContainerLow,
                    ),
                )
            },
            bottomBar = action,
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                /*details*/
                item {
                    // Only the bottom corners stay rounded because the top ones are zeroed, and
                    // the card uses surfaceContainerLow like the top bar, so the two read as one
                    // block.
                    Surface(
                        shape = HaloTheme.shapes.xxLarge.copy(topStart = ZeroCornerSize, topEnd = ZeroCornerSize),
                        color = HaloTheme.colors.surfaceContainerLow,
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
                                .padding(bottom = HaloTheme.spacings.m8),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // While reportSummary is null a placeholder with three data entries is
                            // shown; as soon as the summary arrives the real block replaces it in
                            // the same item.
                            state.reportSummary?.let {
                                ReportSummaryBlock(it)
                            } ?: run {
                                SummaryBlockPlaceholder(
                                    dataPlaceholderCount = 3
                                )
                            }
                        }
                    }
                }

                /*report comment*/
                state.comment?.let { comment ->
                    item {
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                        // The banner and its spacer share one item that exists only when comment
                        // is non-null, so a null comment leaves no gap in the list.
                        HaloNegativeBanner(
                            title = stringResource(Res.string.features_sap_police_reports__sb_comment),
                            description = comment,
                            modifier = Modifier
                                .padding(horizontal = horizontalPadding)
                                .testTag("Reports_ReportComment"),
                            leadingContent = {
                                Icon(
                                    imageVector = HaloIcons.X24.Alert,
                                    contentDescription = null,
                                )
                            }
                        )
                    }
                }

                /*Incident info*/
                item {
                    // The numbered title is formatted with step number 1 and the localized step
                    // name; the resource decides how the two are arranged.
                    val text = stringResource(
                        Res.string.features_sap_police_reports__numbered_title,
                        1,
                        stringResource(Res.string.features_sap_police_reports__incident_info)
                    )
                    val expanded = state.dataStepState.expanded
                    val checked = state.dataStepState.checked
                    // Only ReportStepAccess.Locked disables the header; any other access value
                    // leaves it clickable.
                    val isLocked = state.dataStepState.access == ReportStepAccess.Locked
                    // The click lambda is cached per postIntent instance and sends StepClick for
                    // the DATA step; the header does not toggle anything itself.
                    val toggleStep = remember(postIntent) {
                        { postIntent(Intent.StepClick(ReportStep.DATA)) }
                    }
                    ReportDetailsSectionHeader(
                        title = text,
                        expanded = expanded,
                        checked = checked,
                        locked = isLocked,
                        onClick = toggleStep,
                        modifier = Modifier.padding(horizontal = horizontalPadding)
                            .padding(vertical = HaloTheme.spacings.m8),
                    )
                }
                // Incident-info items are added only while the DATA step is expanded. Passing this
                // LazyListScope lets the child add its own items to this list, so collapsing the
                // step removes them entirely.
                if (state.dataStepState.expanded) {
                    incidentInfoContentState.content(this, PaddingValues(horizontal = horizontalPadding))

                    // Spacer separating the expanded step content from the following divider,
                    // added only together with that content.
                    item { Spacer(modifier = Modifier.height(HaloTheme.spacings.m4)) }
                }
                // The divider between the two steps is always present, whether or not the DATA
                // step is expanded.
                item {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth(),
                        color = HaloTheme.colors.surfaceContainer,
                        thickness = HaloTheme.strokes.medium.width,
                    )
                }

                /*Incident materials*/
                item {
                    // Same header construction as the first step, with number 2 and the MATERIALS
                    // step flags.
                    val text = stringResource(
                        Res.string.features_sap_police_reports__numbered_title,
                        2,
                        stringResource(Res.string.features_sap_police_reports__incident_materials)
                    )
                    val expanded = state.materialsStepState.expanded
                    val checked = state.materialsStepState.checked
                    val isLocked = state.materialsStepState.access == ReportStepAccess.Locked
                    val toggleStep = remember(postIntent) {
                        { postIntent(Intent.StepClick(ReportStep.MATERIALS)) }
                    }
                    ReportDetailsSectionHeader(
                        title = text,
                        expanded = expanded,
                        checked = checked,
                        locked = isLocked,
                        onClick = toggleStep,
                        modifier = Modifier.padding(horizontal = horizontalPadding)
                            .padding(vertical = HaloTheme.spacings.m8),
                    )
                }
                // The materials content receives only the list scope, so any horizontal insets for
                // its items come from that content itself.
                if (state.materialsStepState.expanded) {
                    incidentMaterialsContentState.content(this)
                    item { Spacer(modifier = Modifier.height(HaloTheme.spacings.m4)) }
                }
            }
        }
    }
}

/**
 * Заголовок шага отчёта; заблокированный шаг полупрозрачен и не реагирует на нажатия.
 */
@Composable
private fun ReportDetailsSectionHeader(
    title: String,
    expanded: Boolean,
    checked: Boolean,
    locked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A locked header gets no click handler and is drawn at half opacity; an unlocked one is
    // clickable without a ripple. For example, locked = true gives alpha 0.5 and taps do nothing,
    // while locked = false gives full opacity and taps call onClick.
    Row(
        modifier = if (!locked) modifier.clickableNoIndication(onClick = onClick) else modifier.alpha(.5f),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = HaloTheme.typography.titleLarge,
        )
        // The check icon follows the checked flag only, so a step can show as done while expanded
        // or collapsed.
        if (checked) {
            Icon(
                imageVector = HaloIcons.X16.CheckCircled,
                contentDescription = null,
                tint = HaloTheme.colors.primary,
            )
        }
        // The weighted spacer takes all remaining width, pushing the chevron to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // The chevron points up while expanded and down while collapsed; it mirrors the state flag
        // and does not toggle it.
        if (expanded) {
            Icon(
                imageVector = HaloIcons.X24.Chevron1Up,
                contentDescription = null,
            )
        } else {
            Icon(
                imageVector = HaloIcons.X24.Chevron1Down,
                contentDescription = null,
            )
        }
    }
}

/**
 * Preview entry wrapped in HaloTheme so any content inside picks up the design-system colours,
 * shapes and typography.
 */
@Composable
@Preview
private fun Preview() {
    HaloTheme {
    }
}
