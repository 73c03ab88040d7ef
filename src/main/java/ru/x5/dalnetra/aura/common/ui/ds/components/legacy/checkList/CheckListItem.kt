/*
 * Renders one checklist row from a LegacyUiCheckListItem as a leading status icon, a fixed gap and
 * then the title. The done flag chooses both the icon and the text style. Done rows show a check
 * icon and a dimmed, struck-through title, while open rows show a dot and the plain surface text
 * colour. A private preview lays out four sample rows, two with long repeated titles, to show how
 * wrapping and the two-line ellipsis look.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DotS
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
fun LegacyCheckListItem(
    data: LegacyUiCheckListItem,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the icon level with the first line of the title when the title wraps
    // onto a second line.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // isDone is checked here and again for the title, so the icon and the text style always
        // switch together.
        if (data.isDone) {
            Icon(
                imageVector = HaloIcons.X24.CheckWithoutCircle,
                contentDescription = null,
                tint = HaloTheme.colors.ext.color2
            )
        } else {
            Icon(
                imageVector = HaloIcons.X24.DotS,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }

        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

        if (data.isDone) {
            // weight(1f) gives the title all the width left after the icon and gap, and the top
            // padding shifts the text down by m1 relative to the icon; anything past two lines
            // ends in an ellipsis.
            Text(
                text = data.title,
                color = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f),
                textDecoration = TextDecoration.LineThrough,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = HaloTheme.spacings.m1),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        } else {
            Text(
                text = data.title,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = HaloTheme.spacings.m1),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun CheckListItemPreview() {
    val items = listOf(
        LegacyUiCheckListItem("Check list item 1"),
        LegacyUiCheckListItem("Check list item 2: Done", isDone = true),
        LegacyUiCheckListItem("Check list item 3 ".repeat(20)),
        LegacyUiCheckListItem("Check list item 2: Done ".repeat(20), isDone = true)
    )

    HaloThemeFlowColumnPreview {
        items.forEachIndexed { index, data ->
            LegacyCheckListItem(data = data)
            // Gaps go only between rows: with four items, spacers follow indices 0, 1 and 2 and
            // none follows the last.
            if (index != items.size - 1) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            }
        }
    }
}
