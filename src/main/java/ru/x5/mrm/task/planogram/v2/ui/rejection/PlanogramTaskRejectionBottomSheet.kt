/*
 * Shows a bottom sheet where the user types a free-text rejection reason and either dismisses the
 * sheet or returns that reason as a result through the stack navigator. The typed text lives in
 * remembered Compose state, and focus is requested on the field after a short delay so the
 * keyboard opens. Back and Cancel both hide the sheet without producing a result. The confirm
 * button is enabled only for a non-empty reason within the length limit, and it passes the reason,
 * wrapped in a result object, to hideBottomSheet.
 */
package ru.x5.mrm.task.planogram.v2.ui.rejection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Parcelable so the sheet's options can be saved and restored with navigation state; the only
 * constructor state is the optional options.
 */
@Parcelize
class PlanogramTaskRejectionBottomSheet(
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<PlanogramTaskRejectionBottomSheetResult> {
    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout(
                title = stringResource(R.string.state_reason),
            ) {
                // currentOrThrow requires an enclosing composition to provide a StackNavigator;
                // every dismissal path below goes through this navigator.
                val navigator: StackNavigator = LocalStackNavigator.currentOrThrow

                // The remembered reason survives recompositions of the sheet and starts empty,
                // which keeps the confirm button disabled until the user types.
                var rejectionReason by remember { mutableStateOf("") }

                val rejectionReasonFieldFocusRequester = remember { FocusRequester() }

                // Focus the reason field shortly after the sheet opens
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once when this content enters composition. If the
                    // sheet leaves composition within these 100 ms, the coroutine is cancelled and
                    // focus is never requested.
                    delay(KEYBOARD_OPEN_DELAY)
                    rejectionReasonFieldFocusRequester.requestFocus()
                }

                // System back hides the sheet without a result; unlike Cancel, it does not clear
                // focus first.
                BackHandler {
                    navigator.hideBottomSheet()
                }

                val focusManager = LocalFocusManager.current

                // imePadding lifts the field and buttons above the on-screen keyboard, and
                // navigationBarsPadding keeps them clear of the navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                ) {
                    // Each edit replaces the whole reason state. The counter shows the 1000-symbol
                    // limit, and the field grows up to five lines while initially showing two.
                    AppTextField(
                        text = rejectionReason,
                        onTextChanged = { value ->
                            rejectionReason = value
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp16,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp16,
                            ),
                        placeholderText = stringResource(R.string.reject_planogram_hint),
                        counterMaxSymbols = REASON_MAX_SYMBOLS,
                        maxLines = 5,
                        visibleLines = 2,
                        focusRequester = rejectionReasonFieldFocusRequester,

                        )

                    // Both buttons take weight 1f, so they split the row width equally around the
                    // fixed spacer.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16,
                            )
                    ) {
                        // Focus is cleared before hiding so the keyboard is dismissed together
                        // with the sheet.
                        AppSecondaryButton(
                            onClick = {
                                focusManager.clearFocus()
                                navigator.hideBottomSheet()
                            },
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.cancel),
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        // Confirm is enabled only when the reason has 1 to 1000 characters: an
                        // empty reason is disabled, exactly 1000 characters is enabled, and 1001
                        // characters is disabled again.
                        AppPrimaryButton(
                            enabled = rejectionReason.isNotEmpty() && rejectionReason.length <= REASON_MAX_SYMBOLS,
                            modifier = Modifier.weight(1f),
                            onClick = {
                                focusManager.clearFocus()
                                // The result is keyed by the canonical name of the result class
                                hideBottomSheet(
                                    navigator,
                                    PlanogramTaskRejectionBottomSheetResult::class.java.canonicalName!!,
                                    PlanogramTaskRejectionBottomSheetResult(
                                        rejectionReason = rejectionReason
                                    )
                                )
                            },
                            text = stringResource(R.string.complete),
                            backgroundColor = AppTheme.colors.negative,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Delay in milliseconds before focusing the reason field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Shared by the field's counter and the confirm button's enabled check, so changing it updates
 * both at once.
 */
private const val REASON_MAX_SYMBOLS = 1000
