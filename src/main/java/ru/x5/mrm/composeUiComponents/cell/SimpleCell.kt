/*
 * Lays out one list row: an optional divider above a row whose minimum height comes from a
 * CellStyle. The row holds a fixed-size image box, a title that takes the remaining width, and the
 * caller's trailing content at the end. The row is clickable only when onClick is non-null.
 */
package ru.x5.mrm.composeUiComponents.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

/**
 * Height class of a [SimpleCell]: its minimum height.
 */
enum class CellStyle(val minHeight: Dp) {
    /**
     * These are minimums only, so taller content, such as a wrapped title, still grows the row
     * past them.
     */
    Small(48.dp),
    Medium(56.dp),
    Large(72.dp),
}

/**
 * A list row: an optional leading image, the title, and trailing content at the end; the whole row
 * reacts to onClick when given. hasTopDivider draws a divider above the row.
 */
@Composable
fun SimpleCell(
    title: String?,
    modifier: Modifier = Modifier,
    style: CellStyle = CellStyle.Medium,
    showImage: Boolean = true,
    hasTopDivider: Boolean = true,
    image: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    Column(modifier = modifier) {
        if (hasTopDivider) HorizontalDivider(color = AppTheme.colors.divider)
        // Modifier order matters here: clickable comes before padding, so the ripple and the touch
        // area cover the full width, side insets included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = style.minHeight)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showImage) {
                // The box has the icon size whatever the image draws, so titles line up across
                // rows that show images.
                Box(modifier = Modifier.padding(end = AppTheme.dimens.offset.side).size(AppTheme.dimens.size.icon)) {
                    image()
                }
            }
            // weight(1f) gives the title all the width left after the image and the trailing
            // content, which pushes trailing to the end; a null title shows as empty text.
            Text(
                text = title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
            trailing()
        }
    }
}
