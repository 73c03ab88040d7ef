/*
 * Draws one pallet entry for acceptance: the pallet number with an optional shield icon, a status
 * line below it, and an optional weight icon and delete button at the right. Everything shown
 * comes from the PalletDataUi passed in, and the composable keeps no state of its own. Taps only
 * pass data.id back through the caller's callbacks. The whole entry responds to taps only when
 * onPalletClick is non-null, and the delete button appears only when data.isDeletable is true.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__is_confirmed
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__is_confirmed_with_defects
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__is_not_confirmed
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ShieldCheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.trashFillRed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.weightMismatchDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onPalletClick is nullable so a caller can turn row taps off entirely, while onDeleteClick is
 * required but can only be reached through the delete button.
 */
@Composable
fun Pallet(
    data: PalletDataUi,
    modifier: Modifier = Modifier,
    onDeleteClick: (Long) -> Unit,
    onPalletClick: ((Long) -> Unit)?
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface,
    ) {
        // Remembering keyed on both onPalletClick and data hands clickable the same lambda across
        // recompositions until either changes, and keying on data keeps the captured id current.
        // With a null onPalletClick the lambda would do nothing, and clickable is disabled in that
        // case anyway.
        val onClick: () -> Unit = remember(onPalletClick, data) {
            { onPalletClick?.invoke(data.id) }
        }
        // Modifier order matters here: fillMaxWidth before clickable makes the full width the
        // touch target, and padding after clickable keeps the padded margin inside the tappable
        // area rather than outside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                // Clickable only when a pallet click handler is provided
                .clickable(onPalletClick != null, onClick = onClick)
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m5
                )
        ) {
            // The left Column takes the width its text needs, and the trailing Row then fills
            // whatever width is left.
            Row {
                Column {
                    Row {
                        Text(
                            text = data.number,
                            style = HaloTheme.typography.bodyLarge,
                            color = HaloTheme.colors.onSurface
                        )
                        // The spacer is added together with the icon, so a pallet that is not
                        // confidential gets no gap after its number.
                        if (data.isConfidential) {
                            Spacer(Modifier.width(HaloTheme.spacings.m4))
                            Icon(
                                HaloIcons.X16.ShieldCheckFilled,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(HaloTheme.spacings.m16),
                                tint = HaloTheme.colors.ext.color2
                            )
                        }
                    }
                    // Exactly one of three status variants is shown. isConfirmed true with
                    // isDefected true gives the error-coloured warning and defect text.
                    // isConfirmed true with isDefected false gives the check and confirmed text.
                    // isConfirmed false gives the not-confirmed text, and isDefected is not
                    // consulted in that case.
                    Row(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {
                        if (data.isConfirmed) {
                            if (data.isDefected) {
                                Icon(
                                    HaloIcons.X16.attentionFilled,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .size(HaloTheme.spacings.m12),
                                    tint = HaloTheme.colors.error
                                )
                                Text(
                                    text = stringResource(Res.string.features_acceptance__is_confirmed_with_defects),
                                    style = HaloTheme.typography.bodyMedium,
                                    color = HaloTheme.colors.error
                                )
                            } else {
                                Icon(
                                    HaloIcons.X16.check,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = HaloTheme.spacings.m4),
                                    tint = HaloTheme.colors.ext.color2
                                )
                                Text(
                                    text = stringResource(Res.string.features_acceptance__is_confirmed),
                                    style = HaloTheme.typography.bodyMedium,
                                    color = HaloTheme.colors.ext.color2
                                )
                            }
                        } else {
                            Text(
                                text = stringResource(Res.string.features_acceptance__is_not_confirmed),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurface
                            )
                        }
                    }
                }
                // fillMaxWidth takes the width remaining after the Column. spacedBy with
                // Alignment.End packs the icons against the right edge with m4 gaps, so a lone
                // delete button still sits at the far right.
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4, Alignment.End),
                ) {
                    if (data.isConsistent) {
                        Icon(
                            HaloIcons.X24.weightMismatchDown,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = HaloTheme.colors.error
                        )
                    }
                    if (data.isDeletable) {
                        // The delete handler is remembered keyed on onDeleteClick and data, and it
                        // passes data.id so the caller knows which pallet to remove. The button is
                        // a separate touch target, so its taps do not reach the row's clickable.
                        IconButton(
                            remember(onDeleteClick, data) {
                                { onDeleteClick(data.id) }
                            },
                            content = {
                                Icon(
                                    HaloIcons.X16.trashFillRed
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
