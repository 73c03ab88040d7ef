/*
 * Builds the Compose bottom sheet where a user rejects a bakery photo task by picking a reason
 * and, when needed, writing a comment. The component's Content extension reads the current State
 * and turns the sheet's callbacks into Dismissed, SelectedReason and Apply intents posted to the
 * component. RejectTaskBottomSheet keeps its own copies of the chosen reason and the typed
 * comment. The checked radio row and the starting comment text come from State, so a reason click
 * updates both the local copy and, through the intent, the State. The reason list depends on the
 * State's reject type, and the last entry in both lists is the "other" reason, which requires a
 * non-blank comment before Apply passes anything on.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__cancel_button
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__reject_description
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__reject_hint_reason
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__reject_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__to_reject_button
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect

import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__list_item_not_enought_anything
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__list_item_not_recognition
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__list_item_other
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__list_item_tech_problem
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__reject_max_lenght

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeReject

/**
 * Caps the comment field at 100 characters through the input transformation, and the counter hint
 * shows how many are used.
 */
private const val MAX_LENGHT_REASON = 100

/**
 * BaseScreenComponentContent wraps the body, and the current uiState value is the State handed to
 * the sheet, so each new State recomposes it. The lambda parameter named comment in onSelectReason
 * carries the picked reason text, not a comment.
 */
@Composable
fun RejectTaskWithReasonBottomSheetComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(this) {
    with(uiState.value) {
        // Each callback only posts an intent: the sheet's own dismissal and the Cancel button both
        // become Intent.Dismissed, and Apply forwards reason and comment unchanged.
        RejectTaskBottomSheet(
            state = this,
            modifier = modifier,
            onDismiss = { this@Content.postIntent(RejectTaskWithReasonBottomSheetComponent.Intent.Dismissed) },
            onApply = { reason, comment ->
                this@Content.postIntent(
                    RejectTaskWithReasonBottomSheetComponent.Intent.Apply(
                        reason,
                        comment
                    )
                )
            },
            onSelectReason = { comment ->
                this@Content.postIntent(
                    RejectTaskWithReasonBottomSheetComponent.Intent.SelectedReason(comment)
                )
            }
        )
    }
}

/**
 * Renders from state plus local UI state and never changes state itself, so the component must
 * reflect SelectedReason back into state.selectedReason for the radio check to move.
 */
@Composable
fun RejectTaskBottomSheet(
    state: RejectTaskWithReasonBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onApply: (reason: String, comment: String?) -> Unit,
    onSelectReason: (comment: String) -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Null means the user has not typed yet. The field then shows state.textReason, and onApply
    // receives null if nothing was typed.
    var comment by remember { mutableStateOf<String?>(null) }
    // Set only by a refused Apply press and cleared by the next edit, so the error look stays
    // until the user types.
    var isErrorComment by remember { mutableStateOf(false) }
    // remember has no key, so this copy takes state.selectedReason only on first composition.
    // After that it changes only through reason row clicks, not through new State values.
    var reason by remember { mutableStateOf(state.selectedReason ?: "") }

    val focusManager = LocalFocusManager.current
    // Starts true and is not changed in this code, so the effect below runs once when the sheet
    // first composes.
    var focusState by remember { mutableStateOf(true) }

    // Drop the focus when the sheet is shown
    LaunchedEffect(focusState) {
        if (focusState) {
            focusManager.clearFocus()
        }
    }

    // Reasons resolve to localized strings on each composition. The strings themselves serve as
    // list keys, selection values and the text sent in intents.
    val reasons = initReasons(state.type)
    // Same resource as the last reason in both lists, which lets the Apply check tell when "other"
    // is chosen.
    val nameReasonWithComment =
        stringResource(Res.string.features_baker_photo_task__list_item_other)

    // Dismissing the sheet itself calls the same onDismiss as the Cancel button.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            // Fixed string keys must not equal any reason text, since LazyColumn keys have to be
            // unique across all items.
            item(key = "title") {
                RejectBottomSheetTitle()
            }
            item(key = "under_title") {
                RejectBottomSheetUnderTitle()
            }
            // Each reason string is its own key, so the two or three strings for a type must all
            // differ.
            items(
                items = reasons,
                key = { it }
            ) { item ->
                RejectTaskBottomSheetReasonItem(
                    reason = item,
                    onSelectReason = onSelectReason,
                    state = state,
                    onReasonChange = { reason = it }
                )
            }
            item(key = "comment_reason") {
                val textFieldModifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = HaloTheme.spacings.m2
                    )

                // The field shows comment once edited, else state.textReason. Typed text goes into
                // comment, which feeds the counter, the required check and onApply.
                val textReason = comment ?: state.textReason ?: ""

                // Editing clears the error flag first, so the field leaves the ERROR state on the
                // first keystroke after a refused Apply. maxLength drops input past 100
                // characters, and no keyboard action handler is set here for Done.
                HaloTextField(
                    value = textReason,
                    onValueChange = {
                        isErrorComment = false
                        comment = it
                    },
                    modifier = textFieldModifier,
                    state = if (isErrorComment) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                    placeholder = {
                        RejectBottomSheetPlaceholder()
                    },
                    hint = {
                        Text(
                            text = stringResource(
                                Res.string.features_baker_photo_task__reject_max_lenght,
                                comment?.length ?: 0
                            )
                        )
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 2),
                    inputTransformation = InputTransformation.maxLength(MAX_LENGHT_REASON),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    )
                )
            }
            item(key = "buttons") {
                // The buttons share the row equally, each weighted 1f, with Cancel also carrying
                // end padding.
                Row(
                    modifier = Modifier
                        .height(intrinsicSize = IntrinsicSize.Min)
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m6),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    HaloPrimaryLargeButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = HaloTheme.spacings.m2),
                        colors = HaloPrimaryLargeButtonDefaults.colors(
                            HaloTheme.colors.surfaceContainerLow
                        )
                    ) {
                        RejectBottomSheetButtonCancelText()
                    }
                    // Together with Cancel's end padding, this leaves a gap of twice m2 between
                    // the buttons.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                    // The check uses contains rather than equality, so any reason whose text
                    // includes the "other" string also needs a comment.
                    HaloPrimaryLargeButton(
                        onClick = {
                            // A comment is required when the "other" reason is chosen
                            if (comment.isNullOrBlank() && reason.contains(nameReasonWithComment)) {
                                // Example: the reason is the "other" string and the field is
                                // untouched, so comment is null. The press only turns the field
                                // red and calls nothing.
                                isErrorComment = true
                            } else if (reason.isNotBlank()) {
                                // Reached only with a non-blank reason, so a press before any
                                // reason is picked (reason is "") does nothing. For reasons other
                                // than "other", comment may still be null or blank here.
                                onApply(reason, comment)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        colors = HaloPrimaryLargeButtonDefaults.colors(
                            HaloTheme.colors.error,
                            HaloTheme.colors.onError
                        )
                    ) {
                        RejectBottomSheetButtonApplyText()
                    }
                }
            }
        }
    }
}

/**
 * Gives two choices before the task starts and three while it is in process. The when covers both
 * enum values without an else, so adding a type forces a new branch here.
 */
@Composable
private fun initReasons(type: BakeryBottomSheetsTypeReject): List<String> {
    return when (type) {
        BakeryBottomSheetsTypeReject.REJECT_BEFORE_START -> {
            listOf(
                stringResource(Res.string.features_baker_photo_task__list_item_not_enought_anything),
                stringResource(Res.string.features_baker_photo_task__list_item_other),
            )
        }

        BakeryBottomSheetsTypeReject.REJECT_IN_PROCESS -> {
            listOf(
                stringResource(Res.string.features_baker_photo_task__list_item_not_recognition),
                stringResource(Res.string.features_baker_photo_task__list_item_tech_problem),
                stringResource(Res.string.features_baker_photo_task__list_item_other),
            )
        }
    }
}

/**
 * Full-width title in titleMedium on the onSurface colour.
 */
@Composable
private fun RejectBottomSheetTitle() {
    Text(
        text = stringResource(Res.string.features_baker_photo_task__reject_title),
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleMedium,
    )
}

/**
 * Padding separates the description from the title above and the first reason row below.
 */
@Composable
private fun RejectBottomSheetUnderTitle() {
    Text(
        text = stringResource(Res.string.features_baker_photo_task__reject_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m2, bottom = HaloTheme.spacings.m4),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodyMedium,
    )
}

// One reason as a radio row; the state's selected reason is the checked one.
@Composable
private fun RejectTaskBottomSheetReasonItem(
    reason: String,
    onSelectReason: (comment: String) -> Unit,
    state: RejectTaskWithReasonBottomSheetComponent.State,
    onReasonChange: (String) -> Unit,
) {
    // onClick updates the local reason before posting the intent, so the Apply check sees the new
    // reason at once. selected follows state and changes only once the component updates it.
    HaloRadioButtonListSelect(
        onClick = {
            onReasonChange(reason)
            onSelectReason(reason)
        },
        selected = state.selectedReason == reason,
    ) {
        Text(text = reason)
    }
}

/**
 * Shown inside the comment field while it is empty.
 */
@Composable
private fun RejectBottomSheetPlaceholder() {
    Text(text = stringResource(Res.string.features_baker_photo_task__reject_hint_reason))
}

/**
 * onSurface text pairs with the surfaceContainerLow colour chosen for the Cancel button.
 */
@Composable
private fun RejectBottomSheetButtonCancelText() {
    Text(
        text = stringResource(Res.string.features_baker_photo_task__cancel_button),
        color = HaloTheme.colors.onSurface,
    )
}

/**
 * No colour is set here, so the label takes whatever content colour the Reject button provides.
 */
@Composable
private fun RejectBottomSheetButtonApplyText() {
    Text(text = stringResource(Res.string.features_baker_photo_task__to_reject_button))
}
