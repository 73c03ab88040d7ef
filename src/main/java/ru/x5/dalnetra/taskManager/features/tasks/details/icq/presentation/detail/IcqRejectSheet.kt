/*
 * Shows a modal bottom sheet where the user picks a rejection reason from a radio list, may type a
 * free-text reason, and then confirms or cancels. All state comes from the caller: reasons,
 * selection, text and flags go in, and selection, text, confirm and dismiss events come back
 * through callbacks. While a rejection is running, every control is disabled and the sheet refuses
 * to hide. When the caller sets hideRequested, the sheet animates closed and then calls
 * onHideComplete. Dismissals are reported with their source, either a tap outside or the cancel
 * button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.common_cancel
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_custom_input_counter
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_reject_confirm_cta
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_reject_reason_placeholder
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_reject_subtitle
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_reject_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.rememberHaloModalBottomSheetDismiss
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.locators.IcqRejectSheetLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiRejectionReason

/**
 * Minimum visible height, in lines, of the free-text reason field, so it reads as a multi-line box
 * even when empty.
 */
private const val REJECT_REASON_MIN_LINES = 2

/**
 * Stateless sheet: the caller owns the selection, text and the rejecting and hiding flags. To
 * close after a successful rejection, the caller sets hideRequested, waits for onHideComplete, and
 * can then remove the sheet from composition.
 */
@Composable
fun IcqRejectSheet(
    reasons: List<UiRejectionReason>,
    selectedReasonId: String?,
    reasonText: String,
    requiresText: Boolean,
    canConfirm: Boolean,
    isRejecting: Boolean,
    onSelect: (String) -> Unit,
    onTextChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: (IcqDismissSource) -> Unit,
    hideRequested: Boolean,
    onHideComplete: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet state's veto lambda is captured once, so it reads this updated state to see the
    // current flags. A hide is blocked only while rejecting and no hide was requested:
    // isRejecting=true with hideRequested=false vetoes Hidden, while hideRequested=true lets the
    // programmatic hide through.
    val isRejectingLatest by rememberUpdatedState(isRejecting && !hideRequested)
    // The sheet cannot be hidden while a rejection is in progress
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) { target ->
        target != SheetValue.Hidden || !isRejectingLatest
    }
    // The design-system helper pairs sheet hiding with a dismiss callback; the callback given here
    // reports OUTSIDE as the source.
    val dismiss = rememberHaloModalBottomSheetDismiss(sheetState) {
        onDismiss(IcqDismissSource.OUTSIDE)
    }
    // Keyed on hideRequested, so it reruns whenever the flag flips. Only a true value starts the
    // hide-then-notify sequence, and a false value does nothing.
    LaunchedEffect(hideRequested) {
        if (hideRequested) dismiss.hideThen(onHideComplete)
    }
    // Swipe, back or outside-tap requests are ignored outright while a rejection is in progress,
    // in addition to the sheet state veto above.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { if (!isRejectingLatest) dismiss.onDismissRequest() },
        modifier = modifier.testTag("IcqRejectSheet_Sheet"),
    ) {
        // The Box lets the snackbar host overlay the bottom of the content instead of taking space
        // in the column.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RejectSheetHeader()
                // One scroll state is shared by the nudge, the bottom fade and the scroll
                // modifier, so all three see the same position.
                val reasonsScrollState = rememberScrollState()
                RejectReasonsScrollNudge(
                    sheetState = sheetState,
                    scrollState = reasonsScrollState,
                )
                // weight(1f, fill = false) lets only the reasons list shrink and scroll when the
                // sheet runs out of height, which keeps the header, text field and footer on
                // screen. With fill = false, a short list keeps its natural height instead of
                // stretching. The fade sits before verticalScroll, so it applies to the visible
                // area rather than the scrolled content.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .fillMaxWidth()
                        .scrollBottomFade(reasonsScrollState, HaloTheme.colors.surface)
                        .verticalScroll(reasonsScrollState)
                        .testTag("IcqRejectSheet_ScrollContent"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Reasons are locked while rejecting so the selection cannot change under an
                    // in-flight request.
                    RejectReasonsList(
                        reasons = reasons,
                        selectedReasonId = selectedReasonId,
                        enabled = !isRejecting,
                        onSelect = onSelect,
                    )
                }
                // The field exists only when requiresText is true. Removing it drops its focus
                // requester, and bringing it back requests focus again.
                if (requiresText) {
                    RejectReasonTextField(
                        text = reasonText,
                        enabled = !isRejecting,
                        onTextChange = onTextChange,
                        modifier = Modifier.padding(top = HaloTheme.spacings.m5),
                    )
                }
                // Confirm needs both the caller's canConfirm and no rejection in progress. Cancel
                // first animates the sheet closed and only then reports CANCEL_BUTTON.
                RejectSheetFooter(
                    confirmEnabled = canConfirm && !isRejecting,
                    cancelEnabled = !isRejecting,
                    isRejecting = isRejecting,
                    onConfirm = onConfirm,
                    onCancel = {
                        dismiss.hideThen { onDismiss(IcqDismissSource.CANCEL_BUTTON) }
                    },
                    modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                )
            }
            // The snackbar is pinned bottom-center inside the outer Box, drawn above the column's
            // content.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = HaloTheme.spacings.m6),
            ) {
                snackbarHost()
            }
        }
    }
}

@Composable
private fun RejectSheetHeader(
    modifier: Modifier = Modifier,
) {
    // The negative offset shifts the header up visually without changing its measured size, so the
    // bottom padding still reserves the same space below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .offset(y = -HaloTheme.spacings.m3)
            .padding(bottom = HaloTheme.spacings.m5),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.icq_reject_title),
            modifier = Modifier.testTag("IcqRejectSheet_Title"),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        Text(
            text = stringResource(Res.string.icq_reject_subtitle),
            modifier = Modifier.testTag("IcqRejectSheet_Subtitle"),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

@Composable
private fun RejectReasonsList(
    reasons: List<UiRejectionReason>,
    selectedReasonId: String?,
    enabled: Boolean,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("IcqRejectSheet_ReasonsList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // A reason is selected when its id equals selectedReasonId. A null id selects none, and
        // two reasons sharing an id would both appear selected.
        reasons.forEach { reason ->
            HaloRadioButtonListSelect(
                selected = selectedReasonId == reason.id,
                onClick = {
                    if (selectedReasonId != reason.id) {
                        onSelect(reason.id)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(IcqRejectSheetLocators.reason(reason.id)),
                enabled = enabled,
                titleContent = { Text(reason.name) },
            )
        }
    }
}

@Composable
private fun RejectReasonTextField(
    text: String,
    enabled: Boolean,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the same requester across recompositions, so the modifier and the effect
    // refer to one instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once each time the field enters composition, focusing it as soon as
    // it appears.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // The hint shows a counter of the current length capped at 100 against 100. For example, 37
    // characters fill the resource with 37 and 100, and 120 characters still show 100 and 100.
    HaloTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .testTag("IcqRejectSheet_TextField"),
        state = if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
        hint = {
            Text(
                text = stringResource(
                    Res.string.icq_custom_input_counter,
                    text.length.coerceAtMost(100),
                    100,
                ),
            )
        },
        placeholder = { Text(stringResource(Res.string.icq_reject_reason_placeholder)) },
        lineLimits = TextFieldLineLimits.MultiLine(
            minHeightInLines = REJECT_REASON_MIN_LINES,
        ),
        inputTransformation = REJECT_REASON_INPUT_TRANSFORMATION,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    )
}

/**
 * Cancel and Confirm share the row equally through weight(1f) each. Both enabled flags are worked
 * out by the caller of this footer.
 */
@Composable
private fun RejectSheetFooter(
    confirmEnabled: Boolean,
    cancelEnabled: Boolean,
    isRejecting: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m6)
            .testTag("IcqRejectSheet_Footer"),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloSecondaryLargeButton(
            onClick = onCancel,
            modifier = Modifier
                .weight(1f)
                .testTag("IcqRejectSheet_CancelButton"),
            enabled = cancelEnabled,
            content = { Text(stringResource(Res.string.common_cancel)) },
        )
        HaloPrimaryLargeButton(
            onClick = onConfirm,
            modifier = Modifier
                .weight(1f)
                .testTag("IcqRejectSheet_ConfirmButton"),
            enabled = confirmEnabled,
            leadingContent = if (isRejecting) {
                {
                    // The spinner appears inside the confirm button only while rejecting;
                    // otherwise leadingContent is null and the button shows just its label.
                    CircularProgressIndicator(
                        modifier = Modifier.size(CONFIRM_PROGRESS_SIZE),
                        strokeWidth = CONFIRM_PROGRESS_STROKE,
                        color = HaloTheme.colors.onPrimary,
                    )
                }
            } else null,
            content = { Text(stringResource(Res.string.icq_reject_confirm_cta)) },
        )
    }
}

/**
 * Size of the confirm button's progress spinner, with its stroke width on the next line; internal,
 * so it is visible only within this module.
 */
internal val CONFIRM_PROGRESS_SIZE = 18.dp
internal val CONFIRM_PROGRESS_STROKE = 2.dp
