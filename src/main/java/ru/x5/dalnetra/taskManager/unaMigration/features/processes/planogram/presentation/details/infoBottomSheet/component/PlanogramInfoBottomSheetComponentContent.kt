/*
 * Shows planogram details in a modal bottom sheet. The public extension reads the component's
 * current UI state and turns dismissal into a Close intent. It passes both to a private layout
 * that shows a title, the update time, the completion status and a three-column table of PLU and
 * facing counts. Every value read from `state.data` may be null and has a fallback, so the sheet
 * can render before any data is present.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_updated_at
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_finished_at
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_not_finished
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_planogram_change_type
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_input
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_output
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_replacing
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_face_change
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_just_plu
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_info_facing
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.model.UiPlanogramInfoBottomSheetParams

/**
 * Entry point for the component. The content lambda is the only place where `uiState` and
 * `postIntent` are used, and they come from the scope `MviComponentContent` provides.
 */
@Composable
fun PlanogramInfoBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // The close callback is remembered with the component instance as its key. Recomposition
        // on each state change then passes the same lambda to the sheet, and a new lambda is
        // created only if the component itself changes.
        PlanogramInfoBottomSheetComponentContent(
            state = uiState.value,
            onClose = remember(this@Content) {
                {
                    // Dismissal only posts Close to the component. This layer neither hides the
                    // sheet nor changes state itself, so what happens next is up to how the
                    // component handles that intent.
                    postIntent(PlanogramInfoBottomSheetComponent.Intent.Close)
                }
            },
            modifier = modifier,
        )
    }
}

/**
 * A stateless layout: it draws only from `state`, and dismissal is reported through `onClose`. Any
 * of the fields in `state.data`, or `data` itself, may be null.
 */
@Composable
private fun PlanogramInfoBottomSheetComponentContent(
    state: PlanogramInfoBottomSheetComponent.State,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With `skipPartiallyExpanded` set to true, the sheet opens straight to full height instead of
    // stopping at a half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState,
        false,
        onDismiss = onClose,
        modifier = modifier,
    ) {
        // `background` comes before the padding modifiers, so the surface colour also fills the
        // area reserved for the navigation bar and the keyboard. The content itself is inset above
        // both.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .navigationBarsPadding()
                .imePadding(),
        ) {
            // The title falls back to a dash when there is no data.
            Text(
                text = state.data?.name ?: "—",
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            )

            LegacyContentDivider(
                modifier = Modifier.padding(
                    vertical = HaloTheme.spacings.m8,
                ),
            )

            // `updatedAt` is inserted into the format resource as it is, with no extra formatting.
            // When it is missing, the dash takes its place inside the same sentence.
            Text(
                text = stringResource(
                    Res.string.features_processes_planogram__details_info_updated_at,
                    state.data?.updatedAt ?: "—",
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            )

            // The branch is chosen by whether `completedAt` is null. If `completedAt` is set, it
            // is placed in the "finished at" text. If `completedAt` is null, or `data` is null,
            // the separate "not finished" string is shown instead of a dash.
            Text(
                text = state.data?.completedAt
                    ?.let {
                        stringResource(Res.string.features_processes_planogram__details_info_finished_at, it)
                    }
                    ?: stringResource(Res.string.features_processes_planogram__details_info_not_finished),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m2,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                ),
            )

            // This divider has no padding of its own. The spacing above it comes from the bottom
            // padding of the completion text, and the spacing below it from the table's top
            // padding.
            LegacyContentDivider()

            ValuesTable(
                data = state.data,
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6,
                ),
            )
        }
    }
}

/**
 * Lays out three columns side by side: row labels, PLU counts and facing counts. Each column has a
 * `titleMedium` header followed by four `bodyLarge` rows, each with top padding `m8`. The rows
 * line up across columns only because these styles and paddings match, so a change to one row's
 * style or padding must be made in every column.
 */
@Composable
private fun ValuesTable(
    data: UiPlanogramInfoBottomSheetParams?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label column is weighted, so it takes whatever width remains after the two count
        // columns are measured. Long labels then wrap inside it instead of pushing the numbers out
        // of view.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_planogram_change_type),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )

            // The label rows run in the order input, output, replacing, face change. The count
            // columns follow the same order: In, Out, Moved, FaceChanged. Reordering one column
            // without the others would put numbers next to the wrong labels.
            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_input),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_output),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_replacing),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_face_change),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )
        }

        // The horizontal padding `m12` separates the PLU column from the labels on its left and
        // from the facing column on its right. Its contents are centred under the header.
        Column(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m12),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_just_plu),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )

            // Each count is shown with `toString`, so 12 becomes "12" and 0 is shown as "0". Only
            // a null count, or null `data`, gives the dash.
            Text(
                text = data?.pluInCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = data?.pluOutCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = data?.pluMovedCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = data?.pluFaceChangedCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )
        }

        // The facing column has no padding of its own. It ends at the right edge allowed by the
        // outer padding the caller passes in.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Res.string.features_processes_planogram__details_info_facing),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )

            Text(
                text = data?.facingInCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = data?.facingOutCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            Text(
                text = data?.facingMovedCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )

            // This is the last facing row, and it pairs with the face change label and the
            // `pluFaceChangedCount` row. The caller adds the smaller `m6` bottom padding below it.
            Text(
                text = data?.facingFaceChangedCount?.toString() ?: "—",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            )
        }
    }
}
