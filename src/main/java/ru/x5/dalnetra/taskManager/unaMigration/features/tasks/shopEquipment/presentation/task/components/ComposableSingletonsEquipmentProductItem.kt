/*
 * Holds a reusable composable slot that draws the alcohol icon, centred and filling its box.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Alcohol

/**
 * A top-level value is created once, so every caller shares this one lambda rather than building
 * it anew.
 */
internal val alcoholIconContent: @Composable BoxScope.() -> Unit = {
    Icon(
        HaloIcons.X24.Alcohol,
        Modifier.fillMaxSize().align(Alignment.Center)
    )
}
