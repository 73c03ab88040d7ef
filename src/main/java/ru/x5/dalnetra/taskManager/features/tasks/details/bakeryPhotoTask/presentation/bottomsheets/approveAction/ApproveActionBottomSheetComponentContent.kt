/*
 * Renders a modal confirmation sheet for the bakery photo task in one of three layouts, chosen by
 * the type held in the component's state. The component extension reads that type and turns both
 * button callbacks into intents posted back to the same component. ApproveActionBottomSheet picks
 * the layout. The two confirmation layouts share one header-plus-two-buttons body, while the
 * loading layout shows the same header with a spinner and no buttons. Since gestures cannot hide
 * the sheet, it stays on screen until the host stops composing it or the type changes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__bottomsheet_send_photo_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__bottomsheet_send_photo_description
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__to_check_button
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__cancel_button
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__bottomsheet_approve_action_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__bottomsheet_approve_action_description
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__to_finish_task_button
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__bottomsheet_loading_photo_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__bottomsheet_loading_photo_description

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeApprove

/**
 * Binds the stateless sheet to ApproveActionBottomSheetComponent: state goes in as the type, and
 * user actions come back only as Dismissed or Apply intents.
 */
@Composable
fun ApproveActionBottomSheetComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        // The type is read each time this block composes, so the layout switch below always
        // follows the current value in state.
        val typeBottomSheet = state.value.typeBottomSheet

        // Both lambdas are remembered with the component as key, so recompositions keep passing
        // the same lambda instances and new ones are made only when the component instance
        // changes.
        ApproveActionBottomSheet(
            modifier = modifier,
            type = typeBottomSheet,
            onDismiss = remember(this@Content) { { postIntent(ApproveActionBottomSheetComponent.Intent.Dismissed) } },
            onApply = remember(this@Content) { { postIntent(ApproveActionBottomSheetComponent.Intent.Apply) } }
        )
    }
}

@Composable
fun ApproveActionBottomSheet(
    type: BakeryBottomSheetsTypeApprove,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
) {
    // The sheet refuses to be hidden by gestures; it is driven by the buttons only.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = remember { { value: SheetValue -> value != SheetValue.Hidden } }
    )

    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to full
    // height.
    HaloModalBottomSheet(
        sheetState,
        true,
        {},
        modifier = modifier,
    ) {
        // There is no else branch, so any new value of BakeryBottomSheetsTypeApprove needs its own
        // case here.
        when (type) {
            // This confirms sending the photo for checking. The right button calls onApply and the
            // left cancel button calls onDismiss.
            BakeryBottomSheetsTypeApprove.APPROVE_TO_CHECK -> {
                BaseApproveActionBottomSheet(
                    title = stringResource(Res.string.features_baker_photo_task__bottomsheet_send_photo_title),
                    description = stringResource(Res.string.features_baker_photo_task__bottomsheet_send_photo_description),
                    textButtonRight = stringResource(Res.string.features_baker_photo_task__to_check_button),
                    textButtonLeft = stringResource(Res.string.features_baker_photo_task__cancel_button),
                    onDismiss = onDismiss,
                    onApply = onApply
                )
            }

            // This case passes the same onApply as the one above, and the Apply intent carries no
            // type, so the component must tell "send to check" from "finish task" by its own
            // state.
            BakeryBottomSheetsTypeApprove.APPROVE_TO_FINISH -> {
                BaseApproveActionBottomSheet(
                    title = stringResource(Res.string.features_baker_photo_task__bottomsheet_approve_action_title),
                    description = stringResource(Res.string.features_baker_photo_task__bottomsheet_approve_action_description),
                    textButtonRight = stringResource(Res.string.features_baker_photo_task__to_finish_task_button),
                    textButtonLeft = stringResource(Res.string.features_baker_photo_task__cancel_button),
                    onDismiss = onDismiss,
                    onApply = onApply
                )
            }

            // No callbacks are passed here, so this layout has no button. Together with the
            // blocked swipe-to-hide, the user cannot close the sheet from inside while it is
            // loading.
            BakeryBottomSheetsTypeApprove.LOADING_PHOTO -> {
                LoadingPhotoBottomSheet(
                    title = stringResource(Res.string.features_baker_photo_task__bottomsheet_loading_photo_title),
                    description = stringResource(Res.string.features_baker_photo_task__bottomsheet_loading_photo_description)
                )
            }
        }
    }
}

/**
 * This is the shared body of both confirmation layouts. The header sits on top, with a full-width
 * row below holding the cancel button on the left and the confirm button on the right.
 */
@Composable
fun BaseApproveActionBottomSheet(
    title: String,
    description: String,
    textButtonLeft: String,
    textButtonRight: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
) {
    // This outer padding adds to the header's own identical padding, so header text is inset m8
    // twice on each side (for example, 16 + 16 if m8 were 16), while the buttons are inset only
    // once.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6
            )
    ) {
        // The fixed keys "header" and "buttons" keep item identity stable if the list is
        // recomposed.
        item(key = "header") {
            HeaderApproveActionBottomSheet(
                title = title,
                description = description
            )
        }

        item(key = "buttons") {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Both buttons take weight 1f, so after the m2 spacer they split the remaining row
                // width equally.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    colors = HaloPrimaryLargeButtonDefaults.colors().copy(
                        containerColor = HaloTheme.colors.primaryContainer
                    ),
                    onClick = onDismiss
                ) {
                    Text(
                        text = textButtonLeft,
                        style = HaloTheme.typography.bodyLargeCompact,
                        color = HaloTheme.colors.onPrimaryContainer
                    )
                }

                // Inside a Row, this square spacer acts as a horizontal gap of m2 between the
                // buttons.
                Spacer(modifier = Modifier.size(HaloTheme.spacings.m2))

                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = onApply
                ) {
                    Text(
                        text = textButtonRight,
                        style = HaloTheme.typography.bodyLargeCompact,
                        color = HaloTheme.colors.onPrimary
                    )
                }
            }
        }
    }
}

/**
 * Centers the title and description. Its own bottom padding of m6 adds to the description's m8,
 * giving m6 + m8 of space before whatever follows.
 */
@Composable
fun HeaderApproveActionBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title gets m6 below it to separate it from the description.
        Text(
            modifier = Modifier
                .padding(bottom = HaloTheme.spacings.m6),
            text = title,
            style = HaloTheme.typography.titleExtraLarge,
            color = HaloTheme.colors.onSurface
        )

        // The description uses the outlineVariant color, the same color the loading spinner uses.
        Text(
            modifier = Modifier
                .padding(bottom = HaloTheme.spacings.m8),
            text = description,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant
        )
    }
}

/**
 * Uses the same padded LazyColumn and header as the confirmation layout, but with a progress
 * indicator in place of the buttons.
 */
@Composable
fun LoadingPhotoBottomSheet(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6
            )
    ) {
        item(key = "header") {
            HeaderApproveActionBottomSheet(
                title = title,
                description = description
            )
        }

        // No progress value is given, so the indicator is indeterminate and keeps spinning for as
        // long as this layout is shown.
        item(key = "progress_bar") {
            // The size is fixed at 46.dp, and the stroke width reuses the m2 spacing token, so
            // changing that token also changes the ring thickness.
            CircularProgressIndicator(
                modifier = Modifier.size(46.dp),
                color = HaloTheme.colors.outlineVariant,
                strokeWidth = HaloTheme.spacings.m2
            )
        }
    }
}
