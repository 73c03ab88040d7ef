package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close

/**
 * Кнопка выбранного элемента списка
 *
 * @param icon иконка в кнопке, по умолчанию [HaloIcons.X16.Close]
 * @param colors цвета для кнопки, формируются через [HaloSelectedListButtonDefaults.colors]
 * @param onClick событие по нажатию кнопки
 * @param content контент кнопки
 */
@Composable
fun HaloSelectedListButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X16.Close,
    colors: HaloListButtonColors = HaloSelectedListButtonDefaults.colors(),
    content: @Composable () -> Unit,
) {
    // Arguments are passed by position, so this order has to follow the parameter order of
    // BasicListButton.
    BasicListButton(modifier, onClick, content, icon, colors)
}

/**
 * The preview background is given as an ARGB value; 0xFFFFFFFF is fully opaque white.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun HaloSelectedListButtonPreview() {
    HaloThemeFlowColumnPreview {
        // Only onClick and content are set, so the preview shows the default close icon and
        // default colors.
        HaloSelectedListButton(onClick = {}) {
            BasicText(text = "HaloSelectedListButton")
        }
    }
}
