package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

val IntroductoryTaskLinkContentIcon: @Composable (() -> Unit) = {
    Icon(icon = HaloIcons.X24.arrowLeft, contentDescription = null)
}
