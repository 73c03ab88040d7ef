package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Cross icon kept as a single composable lambda instance
internal val crossIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.cross)
}
