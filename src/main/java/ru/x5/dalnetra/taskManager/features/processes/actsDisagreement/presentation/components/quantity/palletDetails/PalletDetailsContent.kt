package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

/**
 * Top-level value, so every caller shares one lambda instance across recompositions.
 */
internal val palletDetailsArrowLeftIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
}

/**
 * One shared instance, like the arrow icon.
 */
internal val palletDetailsSearchIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.search)
}
