/*
 * Shows the bakery task completion bottom sheet, which has two pages: a default page to finish,
 * cancel or open the reason picker, and a reason page with a radio list, a comment field and a
 * finish button. The page to show, the selected reason, the per-reason comments and the reason
 * list all come from the component's uiState. Every user action becomes an intent sent through
 * postIntent, so this file keeps no screen state of its own. Only focus handling and the sheet's
 * hide animation are run here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__cancel
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery_finish
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_complete_bottom_sheet_shevron_button
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_complete_bottom_sheet_subtitle
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_complete_bottom_sheet_title
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_back
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_comment
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_emergency
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_equipment_broken
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_no_detergent
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_no_time
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_other
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_placeholder
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_raw_material_shortage
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent.Intent

/**
 * Entry point for the component's UI. A call to Content with named callback arguments inside this
 * body picks the private top-level Content overload, not this extension, because only that
 * overload has those parameters.
 */
@Composable
fun BakeryCompleteBottomSheetComponent.Content(modifier: Modifier) = MviComponentContent {
    // Reading through the delegate subscribes this composition to uiState, so every state change
    // recomposes the sheet.
    val state by uiState
    // Skipping the partial state means the sheet is either fully expanded or hidden, with no
    // half-open stop between them.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Remembered so the same requester lives across recompositions and across the keyed
    // re-creation of the comment field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Runs again each time the selected reason changes. Choosing OTHER moves focus into the
    // comment field, since that reason needs a written comment. Any other reason, or no reason,
    // clears focus and so hides the keyboard.
    LaunchedEffect(state.selectedReason) {
        if (state.selectedReason == BakeryNotFilledReason.OTHER) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }
    // A swipe down or a tap outside clears focus and then goes through the same dismiss path as
    // the Cancel button. The component is therefore told only after the hide animation ends.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            focusManager.clearFocus()
            dismissBottomSheet(
                focusManager = focusManager,
                scope = scope,
                bottomSheetState = bottomSheetState,
            )
        },
        modifier = modifier,
    ) {
        // Switches between the two pages with a horizontal slide, keyed on the page value in
        // state.
        AnimatedContent(
            targetState = state.completeBottomSheetState,
            transitionSpec = {
                if (targetState == UiCompleteBottomSheetState.SELECT_REASON) {
                    // Going forward to the reason page, the new page enters from the right,
                    // starting one full width away (for example at x = 400 on a 400 px sheet). The
                    // old page leaves to the left.
                    slideInHorizontally { width -> width } + fadeIn() togetherWith
                    slideOutHorizontally { width -> -width } + fadeOut()
                } else {
                    // Going back to the default page uses the mirror image: the new page enters
                    // from the left and the old one leaves to the right.
                    slideInHorizontally { width -> -width } + fadeIn() togetherWith
                    slideOutHorizontally { width -> width } + fadeOut()
                }
            }
        ) { bottomSheetContentType ->
            when (bottomSheetContentType) {
                // Cancel here closes the sheet locally. Finish and the reason picker are handed to
                // the component as intents.
                UiCompleteBottomSheetState.DEFAULT -> {
                    Content(
                        modifier = Modifier,
                        onSelectReasonClick = {
                            postIntent(Intent.ChangeCompleteBottomSheetState(UiCompleteBottomSheetState.SELECT_REASON))
                        },
                        onCancelClick = {
                            dismissBottomSheet(
                                focusManager = focusManager,
                                scope = scope,
                                bottomSheetState = bottomSheetState,
                            )
                        },
                        onCompleteClick = {
                            postIntent(Intent.FinishClick)
                        },
                    )
                }

                else -> {
                    // Every state other than DEFAULT falls through to this branch. The focus
                    // requester is passed only as a modifier, and SelectReasonContent attaches it
                    // to the field only when OTHER is selected.
                    SelectReasonContent(
                        comments = state.comments,
                        reasons = state.reasons,
                        modifierForTextField = Modifier.focusRequester(focusRequester),
                        selectedReason = state.selectedReason,
                        onTextChange = { reason, it ->
                            postIntent(Intent.CommentChange(reason, it))
                        },
                        onFinishClick = {
                            postIntent(Intent.FinishClickWithReason)
                        },
                        onBackClick = {
                            postIntent(Intent.ChangeCompleteBottomSheetState(UiCompleteBottomSheetState.DEFAULT))
                        },
                        onReasonItemClick = { postIntent(Intent.SelectReason(it)) },
                    )
                }
            }
        }
    }
}

/**
 * Closes the sheet in order: focus is cleared first, then the sheet's hide animation runs.
 * DismissBottomSheet is posted only after hide returns, so the component removes the sheet once it
 * is off screen.
 */
private fun BakeryCompleteBottomSheetComponent.dismissBottomSheet(
    focusManager: FocusManager,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
) {
    focusManager.clearFocus()
    // hide is a suspend call, so it needs the composition's coroutine scope. If that scope is
    // cancelled during the animation, the intent after it is not posted.
    scope.launch {
        bottomSheetState.hide()
        postIntent(BakeryCompleteBottomSheetComponent.Intent.DismissBottomSheet)
    }
}

/**
 * Lays out the default page from top to bottom: title, subtitle, a row that opens the reason
 * picker, and the Cancel and Finish footer. Every callback defaults to a no-op, which is what lets
 * the preview call this with only a modifier.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    onSelectReasonClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onCompleteClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        Text(
            text = stringResource(Res.string.on_complete_bottom_sheet_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m4),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(Res.string.on_complete_bottom_sheet_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m4),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        // Bottom padding here and top padding on the footer together set the gap between the row
        // and the buttons.
        ListButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            text = stringResource(Res.string.on_complete_bottom_sheet_shevron_button),
            image = HaloIcons.X24.chevron1Right,
            onClick = onSelectReasonClick,
        )
        ButtonsFooter(
            onSecondaryClick = onCancelClick,
            onPrimaryClick = onCompleteClick,
            secondaryButtonText = stringResource(Res.string.bakery_position__cancel),
            primaryButtonText = stringResource(Res.string.features_tasks_details_bakery_finish),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6)
        )
    }
}

/**
 * A full-width tappable surface with text on the left and an icon on the right.
 */
@Composable
private fun ListButton(
    modifier: Modifier = Modifier,
    image: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    // clickable comes before background and padding in the chain, so the whole padded surface, not
    // only the text, receives taps.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.large)
            .padding(HaloTheme.spacings.m8)
    ) {
        // Weight 1 lets the text take all width the icon does not need. This pushes the icon to
        // the far end and wraps long text instead of squeezing the icon.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = HaloTheme.spacings.m6)
                .weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        Icon(imageVector = image, modifier = Modifier.align(Alignment.CenterVertically))
    }
}

/**
 * Builds the reason page. The comment field always edits the comment of the currently selected
 * reason, and the finish button's enabled state is worked out from that comment.
 */
@Composable
private fun SelectReasonContent(
    comments: Map<BakeryNotFilledReason, String>,
    reasons: SnapshotStateList<UiReason>,
    modifierForTextField: Modifier = Modifier,
    selectedReason: BakeryNotFilledReason?,
    modifier: Modifier = Modifier.background(Color.White),
    onTextChange: (BakeryNotFilledReason, String) -> Unit = { _, _ -> },
    onFinishClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onReasonItemClick: (BakeryNotFilledReason) -> Unit,
) {
    // The comment stored for the selected reason, or empty when no reason is chosen or that reason
    // has no comment yet. For example, with NO_TIME selected and only OTHER present in the map,
    // the field shows an empty string.
    val textFieldState = selectedReason?.let { comments[it] } ?: ""
    // imePadding lifts the whole page above the on-screen keyboard, so the field and buttons stay
    // visible while typing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        Text(
            text = stringResource(Res.string.on_select_reason_bottom_sheet_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m4),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        // weight 1 with fill false lets the list be only as tall as its rows. It still shrinks and
        // scrolls when space runs short, for example with the keyboard open, so the field and
        // footer below stay on screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .padding(bottom = HaloTheme.spacings.m4),
        ) {
            items(reasons) { reason ->
                SelectReasonItem(reason, selectedReason, onReasonItemClick)
            }
        }
        // The text field is recreated whenever another reason is selected
        key(selectedReason) {
            // The focus requester is attached only for OTHER, which matches the LaunchedEffect
            // that requests focus only for that reason.
            HaloTextField(
                modifier = (if (selectedReason == BakeryNotFilledReason.OTHER) modifierForTextField else Modifier)
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m4),
                value = textFieldState,
                state = if (selectedReason == null) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.DEFAULT,
                onValueChange = {
                    selectedReason?.let { selectedReason -> onTextChange(selectedReason, it) }
                },
                label = {
                    Text(
                        text = stringResource(
                            if (selectedReason == BakeryNotFilledReason.OTHER) {
                                Res.string.on_select_reason_bottom_sheet_reason_placeholder
                            } else {
                                Res.string.on_select_reason_bottom_sheet_reason_comment
                            },
                        )
                    )
                },
                hint = {
                    Text(text = "${textFieldState.length}/$MAX_COMMENT_LENGTH")
                },
                lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 3),
                inputTransformation = InputTransformation.maxLength(MAX_COMMENT_LENGTH),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
            )
        }
        // Finish stays disabled until a reason is picked. For OTHER it also needs a non-blank
        // comment. Example: OTHER with "   " is disabled, while NO_TIME with an empty comment is
        // enabled.
        val isPrimaryButtonDisabled = selectedReason == null ||
                (selectedReason == BakeryNotFilledReason.OTHER && textFieldState.isBlank())
        ButtonsFooter(
            isPrimaryButtonDisabled = isPrimaryButtonDisabled,
            onSecondaryClick = onBackClick,
            onPrimaryClick = onFinishClick,
            secondaryButtonText = stringResource(Res.string.on_select_reason_bottom_sheet_back),
            primaryButtonText = stringResource(Res.string.features_tasks_details_bakery_finish),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6)
        )
    }

}

/**
 * One radio row. It shows as selected when its reason equals the current selection, and a tap
 * reports that reason's enum value.
 */
@Composable
private fun SelectReasonItem(
    reason: UiReason,
    selectedReason: BakeryNotFilledReason?,
    onReasonItemClick: (BakeryNotFilledReason) -> Unit,
) {
    HaloRadioButtonListSelect(
        onClick = { onReasonItemClick(reason.reason) },
        selected = reason.reason == selectedReason,
    ) {
        Text(text = stringResource(reason.strResource))
    }
}

/**
 * Two equal-width buttons, secondary on the left and primary on the right. Only the primary button
 * can be disabled.
 */
@Composable
private fun ButtonsFooter(
    isPrimaryButtonDisabled: Boolean = false,
    modifier: Modifier = Modifier,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String,
    primaryButtonText: String,
) {
    Row(
        modifier = modifier,
    ) {
        HaloSecondaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onSecondaryClick
        ) {
            Text(text = secondaryButtonText)
        }
        // Fixed gap between the buttons. Both weights then share the rest of the width equally.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onPrimaryClick,
            enabled = !isPrimaryButtonDisabled
        ) {
            Text(text = primaryButtonText)
        }
    }
}


/**
 * Previews the default page with all actions as no-ops.
 */
@Preview
@Composable
private fun ContentPreview() {
    Content(modifier = Modifier.background(Color.White))
}

/**
 * Previews the reason page with nothing selected, so the field is locked and Finish is disabled.
 */
@Preview
@Composable
private fun SelectReasonContentPreview() {
    val list = generateUiReasons()
    SelectReasonContent(
        comments = mutableStateMapOf(),
        reasons = list,
        selectedReason = null,
        onReasonItemClick = {}
    )
}

/**
 * Builds one UiReason per BakeryNotFilledReason entry, in declaration order, each paired with its
 * label resource. The when has no else, so a new enum entry stops compilation until it gets a
 * label. The result is a SnapshotStateList because SelectReasonContent takes that type. Within
 * this file only the preview uses it.
 */
private fun generateUiReasons() = BakeryNotFilledReason.entries.toList().map { reason ->
    UiReason(
        reason = reason,
        strResource = when (reason) {
            BakeryNotFilledReason.EQUIPMENT_BROKEN -> Res.string.on_select_reason_bottom_sheet_reason_equipment_broken
            BakeryNotFilledReason.RAW_MATERIAL_SHORTAGE -> Res.string.on_select_reason_bottom_sheet_reason_raw_material_shortage
            BakeryNotFilledReason.NO_TIME -> Res.string.on_select_reason_bottom_sheet_reason_no_time
            BakeryNotFilledReason.NO_DETERGENT -> Res.string.on_select_reason_bottom_sheet_reason_no_detergent
            BakeryNotFilledReason.EMERGENCY -> Res.string.on_select_reason_bottom_sheet_reason_emergency
            BakeryNotFilledReason.OTHER -> Res.string.on_select_reason_bottom_sheet_reason_other
        }
    )
}.toMutableStateList()

/**
 * Shared by the input cap and the counter text, so the two always agree.
 */
private const val MAX_COMMENT_LENGTH = 300
