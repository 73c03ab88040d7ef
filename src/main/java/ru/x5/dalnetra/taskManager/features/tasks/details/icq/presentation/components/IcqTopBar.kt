/*
 * Draws the top bar for the ICQ task details screen. It places a localized title from the
 * generated string resources in a HaloTopBar. A back-arrow icon button does nothing itself and
 * only calls the caller's onBackClick.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_top_bar_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * The title and icon are fixed, so callers can change only the back action, the modifier and the
 * container color.
 */
@Composable
fun IcqTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
) {
    // Only the container slot of the bar colors is set, with the default surfaceContainerLow
    // unless the caller passes another color.
    HaloTopBar(
        title = stringResource(Res.string.icq_top_bar_title),
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                content = { Icon(HaloIcons.X24.ArrowLeft) },
            )
        },
        colors = HaloTopBarDefaults.colors(container = containerColor),
    )
}
