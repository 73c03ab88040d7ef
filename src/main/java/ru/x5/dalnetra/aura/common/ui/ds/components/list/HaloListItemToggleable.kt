package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A list row that is checked or not: a checkbox at the start, the title beside it and an optional
 * action icon at the end. A tap anywhere on the row toggles it. A compact row keeps the title to
 * one line.
 */
@Composable
fun HaloListItemToggleableMedium(
    title: AnnotatedString,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    actionIcon: (@Composable () -> Unit)? = null,
    colors: HaloListItemToggleableColors = HaloListItemToggleableDefaults.colors(),
    paddingValues: PaddingValues = PaddingValues(HaloTheme.spacings.m8),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.containerColor)
            .toggleable(value = isChecked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row handles the tap, so the checkbox only shows the state.
        HaloCheckbox(checked = isChecked)
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            maxLines = if (isCompact) 1 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
        )
        actionIcon?.invoke()
    }
}

@Immutable
data class HaloListItemToggleableColors(
    val containerColor: Color,
)

object HaloListItemToggleableDefaults {

    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surface,
    ): HaloListItemToggleableColors = HaloListItemToggleableColors(containerColor = containerColor)
}
