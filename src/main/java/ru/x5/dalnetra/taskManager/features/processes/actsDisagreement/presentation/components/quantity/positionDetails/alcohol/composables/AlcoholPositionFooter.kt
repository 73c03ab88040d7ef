/*
 * Draws the bottom footer of an alcohol position screen: a summary row with a "counted" label, a
 * red hint about scanning stamps and the current counter, then a footer bar with a scan icon
 * button and a completion button. The composable holds no state of its own. It renders only the
 * values passed in and forwards clicks to the two callbacks, so the caller owns the counters and
 * what scanning or completion does.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__counted
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__to_scan_alcohol_stamps
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Either set value may be null, and that switches the hint to its generic form. A null counter
 * shows as blank text.
 */
@Composable
fun AlcoholPositionFooter(
    counterSet: Int?,
    currentCounterSet: Int?,
    counter: Int?,
    onScanClick: () -> Unit,
    onCompleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme spacing m6 serves as the shadow elevation that sets the footer off from the
    // content.
    Surface(
        modifier = modifier,
        shadowElevation = HaloTheme.spacings.m6
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween keeps the label column at the start and the counter number at the end,
            // with all spare width between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__counted),
                        color = HaloTheme.colors.onSurface,
                        style =  HaloTheme.typography.bodyLarge,
                    )
                    // The set-progress text is used only when both currentCounterSet and
                    // counterSet are non-null. They are passed in that order as format arguments,
                    // so currentCounterSet 2 and counterSet 5 fill the template with 2 and then 5.
                    // If either is null, the plain scan-stamps string is shown.
                    Text(
                        text =
                            if (currentCounterSet != null && counterSet != null) {
                                stringResource(
                                    Res.string.features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter,
                                    currentCounterSet,
                                    counterSet
                                )
                            } else {
                                stringResource(Res.string.features_processes_acts_disagreement__to_scan_alcohol_stamps)
                            },
                        color = HaloTheme.colors.error,
                        style =  HaloTheme.typography.bodySmall,
                    )
                }
                // A null counter becomes an empty string rather than the word "null". The Text
                // stays in the row either way.
                Text(
                    text = counter?.toString() ?: "",
                    color = HaloTheme.colors.onSurface,
                    style =  HaloTheme.typography.titleLarge,
                )
            }
            LegacyContentDivider()
            // The row is handed to LegacyFooterBar as its content lambda. It fills the bar's full
            // width and height so the buttons are centred vertically in it.
            LegacyFooterBar({
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Equal m8 spacers sit before, between and after the two buttons.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    HaloIconButton(
                        onClick = onScanClick,
                    ) {
                        // The content description is a literal here, not a string resource like
                        // the texts above.
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "Сканировать",
                        )
                    }
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    // weight(1f) lets the completion button take all the width left after the icon
                    // button and the three spacers.
                    HaloPrimaryLargeButton(
                        onClick = onCompleteClick,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = "Готово")
                    }
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                }
            })
        }
    }
}
