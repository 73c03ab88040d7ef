/*
 * Holds shared composable lambdas for the manufacture selection screen. One is a "try again" label
 * whose text comes from generated multiplatform string resources, and the other is a back-arrow
 * icon.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__try_again
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * The lambdas are object properties, so each is built once and the same instance is handed to
 * callers on every recomposition.
 */
internal object ComposableSingletonsManufactureSelectionContentKt {
    // "Try again" button label
    val tryAgainTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_processes_manufacture__try_again))
    }

    // Back navigation icon
    val backIconLambda: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft)
    }
}
