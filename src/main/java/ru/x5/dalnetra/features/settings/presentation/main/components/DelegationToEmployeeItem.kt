package ru.x5.dalnetra.features.settings.presentation.main.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person

/**
 * Kept as a composable lambda so it can fill an icon slot.
 */
internal val delegationToEmployeeIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.person) }
