/*
 * Renders one pallet as a clickable list row: the pallet number with an optional confidentiality
 * shield, a confirmation status line underneath, and trailing icons pushed to the end edge.
 * Everything shown comes from the PalletData flags, and the two callbacks get only data.id. The
 * whole row takes clicks only when onPalletClick is supplied. The delete button appears only when
 * data.isDeletable is true. The preview function renders two flag combinations side by side inside
 * AppTheme.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
fun Pallet(
    data: PalletData,
    modifier: Modifier = Modifier,
    onDeleteClick: (id: Long) -> Unit,
    onPalletClick: ((id: Long) -> Unit)? = null,
) = Surface(color = AppTheme.colors.surface) {
    // The safe call yields Unit?, so the trailing Unit makes the lambda a () -> Unit as clickable
    // needs. Remembering it keyed on the callback and data keeps the same lambda across
    // recompositions until either changes.
    val onPalletClickAction = remember(onPalletClick, data) { { onPalletClick?.invoke(data.id); Unit } }
    Box(
        modifier
            .fillMaxWidth()
            .clickable(onPalletClick != null, onClick = onPalletClickAction)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp10),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = data.number,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                    // The shield icon and its dp8 spacer are both skipped when the pallet is not
                    // confidential, so the number then stands alone with no trailing gap.
                    if (data.isConfidential) {
                        Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
                        Icon(
                            icon = AppTheme.icons.x16.checkShieldFilled,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(AppTheme.dimens.size.iconSmall),
                            tint = AppTheme.colors.positive,
                        )
                    }
                }
                Row(
                    Modifier.padding(top = AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // isDefected is read only for confirmed pallets. For example, isConfirmed =
                    // true with isDefected = true shows the warning icon and the
                    // confirmed-with-defects text in the negative colour. isConfirmed = false
                    // shows only the not-confirmed text, whatever isDefected holds.
                    if (data.isConfirmed) {
                        if (data.isDefected) {
                            Icon(
                                icon = AppTheme.icons.x16.warningFilled,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(AppTheme.dimens.size.icon),
                                tint = AppTheme.colors.negative,
                            )
                            Text(
                                text = stringResource(R.string.is_confirmed_with_defects),
                                color = AppTheme.colors.negative,
                                style = AppTheme.typography.body2,
                            )
                        } else {
                            // Unlike the warning icon, the check icon gets no explicit size and
                            // carries an extra end padding on top of the row's dp8 spacing.
                            Icon(
                                icon = AppTheme.icons.x16.check,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = AppTheme.dimens.offset.iconText),
                                tint = AppTheme.colors.positive,
                            )
                            Text(
                                text = stringResource(R.string.is_confirmed),
                                color = AppTheme.colors.positive,
                                style = AppTheme.typography.body2,
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(R.string.is_not_confirmed),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body2,
                        )
                    }
                }
            }
            // This row is measured after the left column, so fillMaxWidth takes only the width
            // left over. spacedBy with Alignment.End then packs its icons against the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8, Alignment.End),
                verticalAlignment = Alignment.Top,
            ) {
                // The weightMismatchDown icon in the negative colour is drawn when isConsistent is
                // true and omitted when it is false.
                if (data.isConsistent) {
                    Icon(
                        icon = AppTheme.icons.x24.weightMismatchDown,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = AppTheme.colors.negative,
                    )
                }
                if (data.isDeletable) {
                    // Keyed on the callback and data, so a click always reports the id of the
                    // pallet currently shown rather than a stale one.
                    val onDeleteClickAction = remember(onDeleteClick, data) { { onDeleteClick(data.id) } }
                    IconButton(
                        onClick = onDeleteClickAction,
                        content = { Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.textPrimary) },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PalletPreview() {
    AppTheme {
        Column(Modifier.fillMaxSize()) {
            // The first sample is confidential, confirmed with defects, deletable, and has
            // isConsistent false. It shows the shield, the warning status, and only the trash
            // button.
            Pallet(
                PalletData(
                    id = 777L,
                    number = "12345678",
                    isConfidential = true,
                    isConfirmed = true,
                    isDefected = true,
                    isDeletable = true,
                    isConsistent = false,
                ),
                onDeleteClick = {},
            )
            // The second sample has plain confirmation and isConsistent true, so it shows the
            // check status plus both trailing icons. Neither sample passes onPalletClick, so both
            // rows render non-clickable.
            Pallet(
                PalletData(
                    id = 777L,
                    number = "12345678",
                    isConfidential = false,
                    isConfirmed = true,
                    isDefected = false,
                    isDeletable = true,
                    isConsistent = true,
                ),
                onDeleteClick = {},
            )
        }
    }
}
