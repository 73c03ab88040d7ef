package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack

/** Иконка «назад» в верхней панели экрана задачи. */
@Composable
internal fun backIcon() = HaloIcon(icon = HaloIcons.X24.arrowBack)
