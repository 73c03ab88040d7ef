/*
 * Defines the small size of the design-system label: colors and row content come from the caller,
 * and every size value is fixed here before passing to BasicLabel. The preview renders it twice on
 * the same colors, once with text alone and once with an icon before the text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BikeFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

@Composable
fun HaloSmallLabel(
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // All sizes except the literal 14.dp minimum height come from HaloTheme tokens, so changing
    // labelTiny, xSmall, m1 or m2 in the theme resizes this label without editing this call; m1
    // serves as both the vertical padding and the gap.
    BasicLabel(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        textStyle = HaloTheme.typography.labelTiny,
        minHeight = 14.dp,
        shape = HaloTheme.shapes.xSmall,
        horizontalPadding = HaloTheme.spacings.m2,
        verticalPadding = HaloTheme.spacings.m1,
        gap = HaloTheme.spacings.m1,
        content = content,
    )
}

@Preview
@Composable
private fun HaloSmallLabelPreview() {
    HaloThemeFlowColumnPreview(
        content = {
            Row {
                // The two preview rows differ only in their content, so any difference between
                // them comes from the added icon child.
                HaloSmallLabel(
                    backgroundColor = HaloTheme.colors.ext.color2,
                    contentColor = HaloTheme.colors.surface,
                ) {
                    Text("Small Label")
                }
            }

            Row {
                HaloSmallLabel(
                    backgroundColor = HaloTheme.colors.ext.color2,
                    contentColor = HaloTheme.colors.surface,
                ) {
                    // This icon shows how the gap token separates a leading icon from the text
                    // inside the same row.
                    Icon(HaloIcons.X24.BikeFilled, contentDescription = null)
                    Text("Small Label")
                }
            }
        },
    )
}
