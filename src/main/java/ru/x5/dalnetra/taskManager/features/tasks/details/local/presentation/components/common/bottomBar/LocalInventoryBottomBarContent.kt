/*
 * Draws the bottom button bar of a local inventory task screen and picks its buttons from a sealed
 * UI state. The component extension reads the bottom-bar part of the component's current UI state
 * and passes it to the stateless LocalInventoryBottomBar, which the previews also call directly
 * with hand-built states. Each state variant maps to a fixed set of buttons whose click callbacks
 * come from the state itself, so the bar holds no state of its own. Small private wrappers pair a
 * Halo design-system button style with its string resource.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancel_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_confirm_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_delete_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_open_scanner_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_recount_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_recount_helper_text

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryBottomBarState

/**
 * Entry point for the bottom bar component: it reads only the bottom-bar part of the component's
 * UI state, so changes there recompose the bar through uiState.value.
 */
@Composable
fun LocalInventoryBottomBarComponent.Content(
    modifier: Modifier = Modifier
) {
    // Content runs inside MviComponentContent, which exposes uiState here; it is read as
    // uiState.value inside the lambda so the current value is used on each recomposition.
    MviComponentContent {
        LocalInventoryBottomBar(
            state = uiState.value.uiLocalInventoryBottomBarState,
            modifier = modifier
        )
    }
}

/**
 * Stateless renderer, usable without a component. The bar is split into a top slot, which holds
 * optional helper text, and a main button slot; both slots branch on the same state.
 */
@Composable
fun LocalInventoryBottomBar(
    state: UiLocalInventoryBottomBarState,
    modifier: Modifier = Modifier
) {
    // The container uses the theme's onPrimary color; the button slot's children use weight, so
    // they are laid out side by side in a row.
    HaloFixedButtonBar(
        modifier = modifier,
        topContent = {
            when (state) {
                is UiLocalInventoryBottomBarState.WithRecountButtons -> if (state.isRecountButtonAvailable) {
                    // The helper text appears only in recount mode and only when recount is
                    // offered; every other state, and recount mode without recount, leaves the top
                    // slot empty.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(Res.string.local_inventory_recount_helper_text),
                        color = HaloTheme.colors.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.bodySmall,
                    )
                }

                else -> {}
            }
        },
        containerColor = HaloTheme.colors.onPrimary,
        content = {
            when (state) {
                is UiLocalInventoryBottomBarState.ScannerOnly -> {
                    // With a single button, fillMaxWidth stretches it across the bar instead of
                    // sharing the width by weight.
                    ScannerButton(
                        onClick = state.onScannerClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("LocalInventoryBottomBar_ScannerLargeButton"),
                    )
                }

                is UiLocalInventoryBottomBarState.WithCompleteButton -> {
                    // Two buttons with weight(1f) each split the bar width in half, the secondary
                    // Complete button on the left and the primary scanner button on the right.
                    CompleteButton(
                        onClick = state.onCompleteClick,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("LocalInventoryBottomBar_CompleteButton"),
                    )
                    // This scanner button uses a different test tag from the one in the
                    // scanner-only state, so UI tests can tell the two layouts apart.
                    ScannerButton(
                        onClick = state.onScannerClick,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("LocalInventoryBottomBar_ScannerButton"),
                    )
                }

                is UiLocalInventoryBottomBarState.WithRecountButtons -> {
                    // When recount is not available, only the Finish button is drawn, and its
                    // weight(1f) alone fills the whole row.
                    if (state.isRecountButtonAvailable) {
                        // Recount needs a selection: it is enabled only when selectedCount is
                        // above 0, for example 3 in the with-selection preview.
                        RecountButton(
                            onClick = state.onRecountClick,
                            enabled = state.selectedCount > 0,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("LocalInventoryBottomBar_RecountButton"),
                        )
                    }

                    // Finish is enabled only when nothing is selected, the reverse of Recount.
                    // With selectedCount 0 only Finish can be pressed, and with 3 only Recount
                    // can, so at most one of the two is active at a time.
                    FinishLocalInventoryButton(
                        onClick = state.onCompleteLIClick,
                        enabled = state.selectedCount == 0,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("LocalInventoryBottomBar_FinishButton"),
                    )
                }

                is UiLocalInventoryBottomBarState.WithDeleteButton -> {
                    // Cancel comes before Delete, so it sits on the left and the destructive
                    // action sits on the right, each taking half the width.
                    CancelButton(
                        onClick = state.onCancelClick,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("LocalInventoryBottomBar_CancelButton"),
                    )
                    // Delete gets its own error colors in its wrapper, so it stands apart from the
                    // neutral Cancel button next to it.
                    DeleteButton(
                        onClick = state.onDeleteClick,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("LocalInventoryBottomBar_DeleteButton"),
                    )
                }

                is UiLocalInventoryBottomBarState.Other -> {
                    // даже отображать ничего не надо
                }
            }
        }
    )
}

/**
 * Secondary-style button whose enabled flag the caller passes in; in this file it is driven by
 * selectedCount.
 */
@Composable
private fun RecountButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    HaloSecondaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Text(stringResource(Res.string.local_inventory_recount_button_text))
        }
    )
}

/**
 * Public, unlike the other wrappers, so it can be used outside this file. Its primary style marks
 * finishing as the main action of recount mode, and it shows the confirm string, not the complete
 * string.
 */
@Composable
fun FinishLocalInventoryButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    HaloPrimaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Text(stringResource(Res.string.local_inventory_confirm_button_text))
        }
    )
}

/**
 * Always-enabled secondary button showing the complete string, used next to the scanner button.
 */
@Composable
private fun CompleteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloSecondaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Text(stringResource(Res.string.local_inventory_complete_button_text))
        }
    )
}

/**
 * Primary-style button that opens the scanner. It is shared by the scanner-only and
 * complete-button states, and only its modifier differs between them.
 */
@Composable
private fun ScannerButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloPrimaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Text(
                text = stringResource(Res.string.local_inventory_open_scanner_button_text),
            )
        }
    )
}

/**
 * Built on the secondary button, but it overrides the colors with the theme's errorContainer
 * background and error content color to mark deletion as destructive.
 */
@Composable
private fun DeleteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colors come from HaloPrimaryLargeButtonDefaults even though the button is the secondary
    // one; only the container and content colors are set here.
    HaloSecondaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        colors = HaloPrimaryLargeButtonDefaults.colors(
            containerColor = HaloTheme.colors.errorContainer,
            contentColor = HaloTheme.colors.error
        ),
        content = {
            Text(stringResource(Res.string.local_inventory_delete_button_text))
        }
    )
}

/**
 * Always-enabled secondary button showing the cancel string; it pairs with Delete in the delete
 * state.
 */
@Composable
private fun CancelButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloSecondaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Text(stringResource(Res.string.local_inventory_cancel_button_text))
        }
    )
}

// region Previews

@Composable
private fun LocalInventoryBottomBarScannerOnlyPreview() {
    // Each preview wraps the bar in HaloTheme so that the HaloTheme colors and typography it reads
    // resolve.
    HaloTheme {
        // A fixed 400 dp box gives the bar a known width, so the weight-based splits can be
        // checked by eye.
        Box(modifier = Modifier.size(400.dp)) {
            LocalInventoryBottomBar(
                state = UiLocalInventoryBottomBarState.ScannerOnly(
                    onScannerClick = {},
                )
            )
        }
    }
}

/**
 * Shows the two-button layout with Complete and the scanner sharing the width equally.
 */
@Composable
private fun LocalInventoryBottomBarWithCompletePreview() {
    HaloTheme {
        Box(modifier = Modifier.size(400.dp)) {
            LocalInventoryBottomBar(
                state = UiLocalInventoryBottomBarState.WithCompleteButton(
                    onCompleteClick = {},
                    onScannerClick = {},
                )
            )
        }
    }
}

/**
 * With selectedCount 0, the helper text and both recount-mode buttons are shown, but only Finish
 * is enabled.
 */
@Composable
private fun LocalInventoryBottomBarRecountNoSelectionPreview() {
    HaloTheme {
        Box(modifier = Modifier.size(400.dp)) {
            LocalInventoryBottomBar(
                state = UiLocalInventoryBottomBarState.WithRecountButtons(
                    onRecountClick = {},
                    onCompleteLIClick = {},
                    selectedCount = 0,
                    isRecountButtonAvailable = true,
                ),
            )
        }
    }
}

/**
 * With selectedCount 3, the enabled states are reversed: Recount is enabled and Finish is
 * disabled.
 */
@Composable
private fun LocalInventoryBottomBarRecountWithSelectionPreview() {
    HaloTheme {
        Box(modifier = Modifier.size(400.dp)) {
            LocalInventoryBottomBar(
                state = UiLocalInventoryBottomBarState.WithRecountButtons(
                    onRecountClick = {},
                    onCompleteLIClick = {},
                    selectedCount = 3,
                    isRecountButtonAvailable = true,
                ),
            )
        }
    }
}

/**
 * With recount unavailable, neither the helper text nor the Recount button is drawn, and Finish
 * fills the bar.
 */
@Composable
private fun LocalInventoryBottomBarRecountNoRecountPreview() {
    HaloTheme {
        Box(modifier = Modifier.size(400.dp)) {
            // Same as the no-selection preview except that recount is not available, so the only
            // difference comes from isRecountButtonAvailable.
            LocalInventoryBottomBar(
                state = UiLocalInventoryBottomBarState.WithRecountButtons(
                    onRecountClick = {},
                    onCompleteLIClick = {},
                    selectedCount = 0,
                    isRecountButtonAvailable = false,
                ),
            )
        }
    }
}

/**
 * Shows the Cancel and Delete pair, with Delete in error colors.
 */
@Composable
private fun LocalInventoryBottomBarWithDeletePreview() {
    HaloTheme {
        Box(modifier = Modifier.size(400.dp)) {
            LocalInventoryBottomBar(
                state = UiLocalInventoryBottomBarState.WithDeleteButton(
                    onCancelClick = {},
                    onDeleteClick = {},
                ),
            )
        }
    }
}

// endregion
