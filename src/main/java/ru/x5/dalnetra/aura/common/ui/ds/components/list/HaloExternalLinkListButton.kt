/*
 * Draws a list button for an external link by passing its arguments to BasicListButton, with
 * HaloIcons.X16.ArrowUpRight and HaloExternalLinkListButtonDefaults colors as defaults. A preview
 * shows the button with sample text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowUpRight
import androidx.compose.material3.Text

@Composable
fun HaloExternalLinkListButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X16.ArrowUpRight,
    colors: HaloListButtonColors = HaloExternalLinkListButtonDefaults.colors(),
    content: @Composable () -> Unit,
) {
    // The arguments are passed by position, so this order must match the parameter order of
    // BasicListButton. The content lambda and colors go through unchanged.
    BasicListButton(modifier, onClick, content, icon, colors)
}

@Preview
@Composable
private fun HaloListButtonPreview() {
    // This preview is for design time only. Its onClick is empty, so a tap does nothing.
    HaloThemeFlowColumnPreview {
        HaloExternalLinkListButton(
            onClick = {},
            content = {
                Text(
                    text = "Предзаказ еды",
                )
            },
        )
    }
}
