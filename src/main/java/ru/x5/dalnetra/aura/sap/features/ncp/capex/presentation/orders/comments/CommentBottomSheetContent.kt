/*
 * Shows a modal bottom sheet where the user enters a rejection comment; the screen is driven by an
 * MVI component's state, and each user action goes back to it as an Intent. The public Content
 * extension reads uiState, creates the sheet state and sends back presses to hide the sheet. It
 * then passes state, sheet state and postIntent to a private composable that keeps no state of its
 * own. That composable draws a title, a description chosen by the multi-select flag, a
 * fixed-height multiline field, and Cancel and Reject buttons. The text shown is always the
 * comment held in State.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_cancel
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_hint
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_multi_reject_description
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_placeholder
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_reject
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_single_reject_description
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_comment_title

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun CommentBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        val state by uiState
        // skipPartiallyExpanded = true removes the half-open position, so the sheet moves only
        // between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        // Read again on every recomposition, so the back callback below is enabled only while the
        // sheet is on screen, and back presses go to other handlers once it is hidden.
        val isVisible = sheetState.isVisible

        // A back press only animates the sheet out and posts no Intent itself; Intent.OnDismiss is
        // sent only from the sheet's onDismiss callback below.
        BackCallback(
            isEnabled = isVisible,
            onBack = {
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
        )

        // Passing the bound reference ::postIntent means every action from the stateless content
        // reaches the component.
        CommentBottomSheetComponentContent(
            state = state,
            sheetState = sheetState,
            onIntent = ::postIntent,
            modifier = modifier
        )
    }
}

/**
 * Draws the UI purely from the arguments it is given; any change, including typing, goes out
 * through onIntent and comes back as a new State.
 */
@Composable
private fun CommentBottomSheetComponentContent(
    state: State,
    sheetState: SheetState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloModalBottomSheet(
        sheetState,
        withNavBarPadding = true,
        onDismiss = {
            onIntent(Intent.OnDismiss)
        },
        modifier = modifier
    ) {
        // imePadding pushes the column up by the keyboard height, so the field and buttons stay
        // visible while typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m6),
                text = stringResource(
                    Res.string.features_sap_ncp_capex__order_comment_title
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m6),
                text = stringResource(
                    Res.string.features_sap_ncp_capex__order_comment_multi_reject_description.takeIf {
                        state.isMultiSelectable
                    } ?: Res.string.features_sap_ncp_capex__order_comment_single_reject_description
                ),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // The field shows state.comment rather than local text, so an edit appears only after
            // OnTextChanged is handled and the component emits the updated comment.
            HaloTextField(
                value = state.comment,
                onValueChange = {
                    onIntent(Intent.OnTextChanged(it))
                },
                lineLimits = TextFieldLineLimits.MultiLine(
                    minHeightInLines = HEIGHT_IN_LINES,
                    maxHeightInLines = HEIGHT_IN_LINES
                ),
                label = {
                    Text(stringResource(Res.string.features_sap_ncp_capex__order_comment_hint))
                },
                placeholder = {
                    Text(stringResource(Res.string.features_sap_ncp_capex__order_comment_placeholder))
                },
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m6)
                    .fillMaxWidth(),
                state = if (state.isOutOfBoundaries) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
            )
            HaloFixedButtonBar {
                // Cancel only posts OnCancelClicked; both buttons take weight 1f, so they split
                // the bar width equally.
                HaloSecondaryLargeButton(
                    onClick = {
                        onIntent(Intent.OnCancelClicked)
                    },
                    modifier = Modifier.weight(1f),
                    colors = HaloSecondaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.primaryContainer,
                        contentColor = HaloTheme.colors.onPrimaryContainer,
                    )
                ) {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__order_comment_cancel),
                        style = HaloTheme.typography.bodyLargeCompact
                    )
                }
                // Reject is styled with the error container colour and posts OnRejectClicked.
                HaloPrimaryLargeButton(
                    onClick = {
                        onIntent(Intent.OnRejectClicked)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !state.isOutOfBoundaries && state.comment.trim().isNotEmpty(),
                    colors = HaloSecondaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    )
                ) {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__order_comment_reject),
                        style = HaloTheme.typography.bodyLargeCompact
                    )
                }

            }
        }
    }
}

@Preview
@Composable
private fun CommentBottomSheetComponentContentPreview_WithoutComment() {
    HaloTheme {

    }
}

@Preview
@Composable
private fun CommentBottomSheetComponentContentPreview_WithComment() {
    HaloTheme {

    }
}

/**
 * Used as both the minimum and maximum height of the comment field, in text lines.
 */
private const val HEIGHT_IN_LINES = 5
