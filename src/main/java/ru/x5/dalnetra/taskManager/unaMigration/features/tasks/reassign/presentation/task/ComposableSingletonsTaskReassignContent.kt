/*
 * Holds three composable lambdas for the reassign screen: an assign label taken from the generated
 * string resources, and close and search icons from the 24-size HaloIcons set. Each is a top-level
 * val, so its lambda is built once and every read returns that same instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__assign

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

/**
 * stringResource resolves the text inside the running composition, so the label follows the
 * current resource locale.
 */
internal val assignText: @Composable () -> Unit = {
    Text(stringResource(Res.string.features_reassign__assign))
}

internal val closeIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.close)
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.search)
}
