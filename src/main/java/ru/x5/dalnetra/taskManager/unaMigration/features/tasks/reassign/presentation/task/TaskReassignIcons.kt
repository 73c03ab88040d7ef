package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

/** The back arrow of the reassign screen's top bar. */
@Composable
internal fun BackIcon() {
    HaloIcons.X24.ArrowLeft.Icon()
}

/** The search button's icon of the reassign screen's top bar. */
@Composable
internal fun SearchIcon() {
    HaloIcons.X24.search.Icon()
}
