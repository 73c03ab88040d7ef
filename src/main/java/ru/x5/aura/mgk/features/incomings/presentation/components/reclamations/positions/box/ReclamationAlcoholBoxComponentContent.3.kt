/*
 * Private composables for the alcohol box screen of a reclamation: a top bar with a back button,
 * and a bottom bar whose buttons follow the box's position mode, its check status and the archive
 * flag. Both are stateless and pass clicks straight to the callbacks they receive.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    // Theme colours are read on every composition, so the bar follows theme changes without extra
    // state.
    HaloTopBar(
        title = title,
        leading = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Assets.icons.base.Navigation.back,
                    contentDescription = stringResource(Res.string.accessibility_close),
                )
            }
        },
        colors =
            HaloTopBarDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                titleColor = HaloTheme.colors.onSurface,
                dividerColor = HaloTheme.colors.outlineVariant,
            ),
    )
}

// The button set depends on the box position mode; scanning is hidden once the check is finished.
@Composable
private fun BottomBar(
    state: ReclamationAlcoholBoxComponent.State,
    onScan: () -> Unit,
    onStartShortage: () -> Unit,
    onFinishShortage: () -> Unit,
    isArchive: Boolean,
) {
    // Keying remember on state means a new State object gets a fresh derived value instead of one
    // still reading the old object.
    val mode by remember(state) { derivedStateOf { state.mode } }
    val isCheckFinished by remember(state) { derivedStateOf { state.box.isCheckFinished } }

    HaloFixedButtonBar(
        containerColor = Color.Transparent,
    ) {
        // With no else branch, every mode in the enum needs a branch here.
        when (mode) {
            ReclamationAlcoholBoxComponent.BoxPositionMode.CONFIRMATION -> {
                // In an archived reclamation the shortage action is hidden, so with the check also
                // finished the CONFIRMATION bar shows no buttons at all.
                if (isArchive.not()) {
                    HaloSecondaryLargeButton(
                        onClick = onStartShortage,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.reclamation_alcohol_box_shortage_action))
                    }
                }
                if (isCheckFinished.not()) {
                    HaloPrimaryLargeButton(
                        onClick = onScan,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.reclamation_alcohol_box_scan_action))
                    }
                }
            }

            ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE -> {
                // In SHORTAGE the cancel action is shown even for archived reclamations, unlike
                // the start action in CONFIRMATION.
                HaloSecondaryLargeButton(
                    onClick = onFinishShortage,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.reclamation_alcohol_box_cancel_shortage_action))
                }
                if (isCheckFinished.not()) {
                    // The confirm button calls the same onScan callback as the scan button in
                    // CONFIRMATION; only its label differs.
                    HaloPrimaryLargeButton(
                        onClick = onScan,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.reclamation_alcohol_box_confirm_action))
                    }
                }
            }
        }
    }
}
