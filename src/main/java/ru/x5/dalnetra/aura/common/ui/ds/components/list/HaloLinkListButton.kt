/*
 * Draws a list button for an in-app link. It uses the same BasicListButton as the external-link
 * variant, but defaults to a right chevron and to the colors from HaloLinkListButtonDefaults.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import androidx.compose.material3.Text

@Composable
fun HaloLinkListButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X16.Chevron1Right,
    colors: HaloListButtonColors = HaloLinkListButtonDefaults.colors(),
    content: @Composable () -> Unit,
) {
    // The arguments are passed by position. If the parameters of BasicListButton are reordered,
    // this call must change with them.
    BasicListButton(modifier, onClick, content, icon, colors)
}

@Preview
@Composable
private fun HaloLinkListButtonPreview() {
    // The preview has an empty onClick, so it only shows layout and colors.
    HaloThemeFlowColumnPreview {
        HaloLinkListButton(
            onClick = {},
            content = {
                Text(
                    text = "Предзаказ еды",
                )
            },
        )
    }
}
