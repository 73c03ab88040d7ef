package ru.x5.una.kmp.features.processes.markingCheck.presentation

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft

// Composable lambda drawing the left arrow icon.
internal val arrowLeftIcon: @Composable () -> Unit = {
    UnaIcons.x24.ArrowLeft.Icon()
}
