package ru.x5.dalnetra.aura.features.asuz.presentation.components

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

/**
* Иконка закрытия
*/
internal val asuzCloseIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.close) }
