/*
 * Draws the icon for a Priority: each level gets its own glyph and a theme colour that marks how
 * urgent it is. Light and dark previews show every level in a row, so all mappings can be checked
 * at once in both themes.
 */
package ru.x5.mrm.composeUiComponents.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.Priority

@Composable
fun PriorityIcon(
    priority: Priority
) {
    // There is no else branch, so a new Priority entry needs its own branch here.
    // contentDescription is null in every branch, so the icon carries no accessibility label and
    // counts as decorative.
    when (priority) {
        // CRITICAL and HIGH share the negative tint and differ only in glyph.
        Priority.CRITICAL ->
            Icon(
                icon = AppTheme.icons.priority.priorityCritical,
                tint = AppTheme.colors.negative,
                contentDescription = null
            )

        Priority.HIGH ->
            Icon(
                icon = AppTheme.icons.priority.priorityHigh,
                tint = AppTheme.colors.negative,
                contentDescription = null
            )

        Priority.MEDIUM ->
            Icon(
                icon = AppTheme.icons.priority.priorityMedium,
                tint = AppTheme.colors.info,
                contentDescription = null
            )

        // LOW and VERY_LOW draw the same glyph and tint, so the two levels look identical.
        Priority.LOW, Priority.VERY_LOW ->
            Icon(
                icon = AppTheme.icons.priority.priorityLow,
                tint = AppTheme.colors.iconSecondary,
                contentDescription = null
            )
    }
}

@Preview
@Composable
private fun PriorityIconLightPreview() = AppTheme(isDarkMode = false) {
    PriorityIconsPreview()
}

@Preview
@Composable
private fun PriorityIconDarkPreview() = AppTheme(isDarkMode = true) {
    PriorityIconsPreview()
}

@Composable
private fun PriorityIconsPreview() = Surface(color = AppTheme.colors.surface) {
    Row(
        modifier = Modifier.Companion.padding(all = AppTheme.dimens.offset.dp12),
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
    ) {
        // Priority.entries goes in declaration order, so the preview shows one icon per entry,
        // including the duplicate look of LOW and VERY_LOW.
        Priority.entries.forEach {
            PriorityIcon(it)
        }
    }
}
