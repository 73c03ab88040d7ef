/*
 * Keeps the write-off position screen's icon composables as fields of a single object. Each lambda
 * is built once, so the same instance can be passed as a slot on every recomposition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BoxArrows
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Иконки, используемые на экране позиции списания
internal object WriteOffPositionContentSingletons {

    /**
     * The back arrow keeps Icon's default tint. The box-arrows and trash-bin icons are tinted with
     * HaloTheme.colors.onSurface.
     */
    val arrowLeftIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft)
    }

    val boxArrowsIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.BoxArrows,
            tint = HaloTheme.colors.onSurface
        )
    }

    val trashBinIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.TrashBin,
            tint = HaloTheme.colors.onSurface
        )
    }
}
