/*
 * Keeps fixed composable lambdas as stored values, so each is built once and the same instance can
 * be handed wherever icon, bottom bar or placeholder content is needed. None of them holds state
 * or takes arguments; the tinted icons read their colors from the theme when drawn.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.settings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.allprocesses.presentation.components.appBar.bottom.LegacyStubBottomBar
import ru.x5.dalnetra.features.allprocesses.presentation.ui.ProcessesListCellPlaceholder

object ComposableSingletonsAllProcessesComponentContent {
    internal val `lambda$_1580233647`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }
    internal val `lambda$_604973393`: @Composable () -> Unit = {
        LegacyStubBottomBar()
    }
    internal val `lambda$1514303770`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.settings, tint = HaloTheme.colors.onSurfaceVariant)
    }
    /**
     * Check mark tinted with the theme's primary color, unlike the untinted arrow icon.
     */
    internal val `lambda$_588222525`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.checkWithoutCircle, tint = HaloTheme.colors.primary)
    }
    /**
     * Item content for a lazy list. The Int index is ignored, so every slot draws the same
     * full-width placeholder cell.
     */
    internal val `lambda$1707793824`: @Composable LazyItemScope.(Int) -> Unit = {
        ProcessesListCellPlaceholder(Modifier.fillMaxWidth())
    }
}
