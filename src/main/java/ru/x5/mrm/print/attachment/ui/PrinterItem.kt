/*
 * Draws one printer row: a printer icon, the name filling the free width, and an accent check at
 * the end while isActive is true. The whole padded row is clickable. It passes the same model
 * string it displays to onClick, so the caller identifies the printer by its shown name.
 */
package ru.x5.mrm.print.attachment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * A printer of the list: its name, and a check while it is the chosen one. A tap hands the
 * printer's name to onClick.
 */
@Composable
internal fun PrinterItem(
    model: String,
    isActive: Boolean,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(model) }
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon = AppTheme.icons.x24.printer, tint = AppTheme.colors.iconAdditional)
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
        Text(
            text = model,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = if (isActive) AppTheme.typography.body1Medium else AppTheme.typography.body1,
        )
        if (isActive) {
            Icon(icon = AppTheme.icons.x24.check, tint = AppTheme.colors.accent)
        }
    }
}
