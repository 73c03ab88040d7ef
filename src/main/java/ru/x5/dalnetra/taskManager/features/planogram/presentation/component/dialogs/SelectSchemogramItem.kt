/*
 * Renders one entry of the schemogram selection sheet. It shows a document icon next to the
 * planogram name, and a click on the row reports the planogram id. It takes one
 * UiSelectSchemogramInfo per row.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSelectSchemogramInfo

/**
 * A row of the schemogram sheet: the schemogram's name; a click hands its planogram id to [onItemClick].
 */
@Composable
internal fun SelectSchemogramItem(
    uiSchemogramInfo: UiSelectSchemogramInfo,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the vertical padding lies inside the touch area. The
    // whole row reports uiSchemogramInfo.planogramId.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClick(uiSchemogramInfo.planogramId) }
            .padding(vertical = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with the primary color, while the name below uses onSurface.
        HaloIcons.X24.Document.Icon(tint = HaloTheme.colors.primary)
        // The row shows planogramName, but a click sends the id.
        Text(
            text = uiSchemogramInfo.planogramName,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}
