/*
 * Draws the top bar for an ICT task, with a fixed localized title, a back arrow as the navigation
 * icon and an info button among the actions. The caller supplies the bar colour, which goes
 * through HaloTopBarDefaults.colors, and the two click callbacks, which are wired directly to
 * their buttons.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict__task

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults

/**
 * containerColor has no default, so every caller must choose the bar background.
 */
@Composable
internal fun IctTasksTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    isDebug: Boolean = true,
    onDebugClearDatabaseClick: () -> Unit = {},
    ) {
    // The title comes from string resources, so it stays the same whatever task is open.
    HaloTopBar(
        title = stringResource(Res.string.ict__task),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        },
        actions = {
                IconButton(
                    onClick = onInstructionClick,
                ) {
                    // This icon triggers onInstructionClick. Like the back arrow, it has no
                    // content description.
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                }
        },
        colors = HaloTopBarDefaults.colors(containerColor),
        modifier = modifier,
    )
}
