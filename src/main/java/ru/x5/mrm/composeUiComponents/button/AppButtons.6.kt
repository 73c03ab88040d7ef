/*
 * Lays out sample AppPrimaryButton combinations of text, leading icon and trailing icon, with
 * every click handler left empty. The first two rows always render and pass the caller's enabled
 * and isCompact straight through. The later rows force enabled = true but still follow isCompact.
 * Gaps and row padding come from AppTheme dimens, so changing those values reshapes the whole
 * layout.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.R

// Showcase of AppPrimaryButton variants; the split-button rows are shown only when enabled.
@Composable
private fun AppPrimaryButtons(enabled: Boolean = true, isCompact: Boolean = false){
    Column {
        // First row covers text only, text with a leading icon, and a leading icon with no text.
        Row {
            AppPrimaryButton(
                onClick = { },
                enabled = enabled,
                text = "Text",
                isCompact = isCompact
            )
            // Spacers sit only between neighbouring buttons, so there is no gap after the last
            // button in a row.
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(
                onClick = { },
                enabled = enabled,
                text = "Text",
                leadingIcon = { AppIcon(id = R.drawable.ic_search) },
                isCompact = isCompact
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(
                onClick = { },
                enabled = enabled,
                leadingIcon = { AppIcon(id = R.drawable.ic_search) },
                isCompact = isCompact
            )
        }
        // Second row moves the icon to the trailing side and then uses both sides. The dp8 top
        // padding separates it from the row above.
        Row(Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            AppPrimaryButton(
                onClick = { },
                enabled = enabled,
                text = "Text",
                trailingIcon = { AppIcon(id = R.drawable.ic_search) },
                isCompact = isCompact
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(
                onClick = { },
                modifier = Modifier,
                enabled = enabled,
                text = "Text",
                leadingIcon = { AppIcon(id = R.drawable.ic_search) },
                trailingIcon = { AppIcon(id = R.drawable.ic_search) },
                isCompact = isCompact
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(
                onClick = { },
                enabled = enabled,
                leadingIcon = { AppIcon(id = R.drawable.ic_search) },
                trailingIcon = { AppIcon(id = R.drawable.ic_search) },
                isCompact = isCompact
            )
        }
        if (enabled) {
            Row(Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
                // weight is available because this sits in RowScope. As the only child, the button
                // takes all the width the Row leaves it.
                AppPrimaryButton(
                    onClick = { },
                    modifier = Modifier.weight(1f),
                    enabled = true,
                    text = "Text",
                    leadingIcon = { AppIcon(id = R.drawable.ic_search) },
                    trailingIcon = { AppIcon(id = R.drawable.ic_search) },
                    isCompact = isCompact
                )
            }
            // The fixed 215.dp width gives the weighted button a bounded width. The spacer and the
            // icon button keep their natural widths, and the text button fills the rest.
            Row(Modifier.padding(top = AppTheme.dimens.offset.dp8).width(215.dp)) {
                // Only the start corners are rounded here, and the next button rounds only its end
                // corners. Placed side by side, the pair reads as one split button with 4dp outer
                // corners.
                AppPrimaryButton(
                    onClick = { },
                    modifier = Modifier.weight(1f),
                    enabled = true,
                    text = "Text",
                    shape = RoundedCornerShape(
                        topStart = 4.dp,
                        bottomStart = 4.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                    ),
                    isCompact = isCompact
                )
                // A 1dp gap keeps the two halves visibly apart.
                Spacer(Modifier.width(1.dp))
                // This button has no weight, so it is measured at its own size before the weighted
                // button is given the remaining width.
                AppPrimaryButton(
                    onClick = { },
                    enabled = true,
                    leadingIcon = {         AppIcon(
                        id = R.drawable.ic_close)  },
                    shape = RoundedCornerShape(
                        topEnd = 4.dp,
                        bottomEnd = 4.dp,
                        topStart = 0.dp,
                        bottomStart = 0.dp
                    ),
                    isCompact = isCompact
                )
            }
        }
    }
}
