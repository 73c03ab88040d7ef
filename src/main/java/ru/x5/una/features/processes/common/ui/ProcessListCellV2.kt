/*
 * Draws one process row at a fixed height with a shadow, handing a one-line title, an
 * accent-tinted type icon and the caller's trailing content to UnaListCell. UnaListCell's content
 * slots are passed by position, so their order decides where each piece lands. The row height
 * constant is also used by the placeholder row so both occupy the same space.
 */
package ru.x5.una.features.processes.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.components.cell.UnaListCell
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Internal so the placeholder file can use it; changing it resizes both the loaded and loading
 * rows.
 */
internal val ProcessListCellHeight = 48.dp

@Composable
fun ProcessListCellV2(
    name: AnnotatedString,
    type: UiProcessType,
    modifier: Modifier = Modifier,
    shape: Shape = UnaTheme.shapes.medium,
    elevation: Dp = UnaTheme.elevations.level2,
    rightContent: @Composable RowScope.() -> Unit,
    contentPaddings: PaddingValues = PaddingValues(
        start = UnaTheme.dimens.offset.dp12,
    ),
    onClick: (() -> Unit)? = null,
) {
    // The shadow takes the same shape as the cell, so its outline follows the rounded corners; the
    // empty lambdas leave those positional slots blank and keep the following ones in place.
    UnaListCell(
        modifier
            .requiredHeight(ProcessListCellHeight)
            .shadow(
                elevation = elevation,
                shape = shape,
            ),
        {
            // One line with ellipsis keeps a long name from needing more room than the fixed row
            // height.
            Text(
                text = name,
                style = UnaTheme.typography.titleMedium,
                color = UnaTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        {},
        {
            // A null content description means accessibility services skip the icon and read only
            // the name.
            type.icon.Icon(
                contentDescription = null,
                tint = UnaTheme.colors.accent
            )
        },
        rightContent,
        {},
        shape = shape,
        contentPaddings = contentPaddings,
        onClick = onClick,
    )
}

@PreviewUiModes
@Composable
private fun ProcessListCellV2Preview() {
    UnaTheme {

    }
}
