package ru.x5.mrm.acceptance.ui.printReports

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.checkbox.CheckboxListItem

// Row content of a report in the checkbox list: the report name, vertically centered
internal val CheckboxListItem_name: @Composable RowScope.(CheckboxListItem) -> Unit = { item ->
    Text(
        text = item.name,
        modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1,
    )
}

// Close icon for the top app bar
internal val TopAppBar_navigationIcon: @Composable () -> Unit = {
    Icon(
        AppTheme.icons.x24.cross,
        tint = AppTheme.colors.iconPrimary,
    )
}
