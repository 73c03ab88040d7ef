/*
 * Holds five stored composable lambdas, each drawing one SubtaskHeader from fixed arguments: an
 * index, a title, a status, a boolean flag and the shared padding modifier.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

// Shared sample headers, one per subtask status, padded horizontally by the theme's m4 spacing.
internal object `ComposableSingletons$SubtaskHeaderKt` {
    /**
     * Shares index 1 and the title with the next entry, so the two differ only in status and the
     * boolean flag.
     */
    internal val `lambda$787339777`: @Composable () -> Unit = {
        SubtaskHeader(1, "Распечатать плакат и разместить в тамбуре", SubtaskStatus.PENDING, false, Modifier.padding(horizontal = HaloTheme.spacings.m4))
    }

    /**
     * This is the only entry that passes true as the fourth argument.
     */
    internal val `lambda$-116097332`: @Composable () -> Unit = {
        SubtaskHeader(1, "Распечатать плакат и разместить в тамбуре", SubtaskStatus.IN_PROGRESS, true, Modifier.padding(horizontal = HaloTheme.spacings.m4))
    }

    internal val `lambda$783469389`: @Composable () -> Unit = {
        SubtaskHeader(2, "Оформить рекламную стойку в тамбуре", SubtaskStatus.COMPLETED, false, Modifier.padding(horizontal = HaloTheme.spacings.m4))
    }

    /**
     * Index 3 and the title repeat in the next entry, which changes only the status.
     */
    internal val `lambda$-1261684941`: @Composable () -> Unit = {
        SubtaskHeader(3, "Разместить POSM на информационной доске", SubtaskStatus.EXPIRED, false, Modifier.padding(horizontal = HaloTheme.spacings.m4))
    }

    /**
     * Differs from the EXPIRED entry above only by CANNOT_COMPLETE.
     */
    internal val `lambda$88005469`: @Composable () -> Unit = {
        SubtaskHeader(3, "Разместить POSM на информационной доске", SubtaskStatus.CANNOT_COMPLETE, false, Modifier.padding(horizontal = HaloTheme.spacings.m4))
    }
}
