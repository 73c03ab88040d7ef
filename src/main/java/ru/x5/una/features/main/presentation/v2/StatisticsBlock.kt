/*
 * Shows the main screen's statistics widgets in one row, each gated by its own permission from the
 * Koin-injected UserPermissionProvider. Each permission is checked once and remembered, so a
 * change while the block stays in composition neither shows nor hides a widget. With both granted,
 * the widgets split the row equally. With one granted, it fills the row. With none, nothing is
 * drawn.
 */
package ru.x5.una.features.main.presentation.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.compose.koinInject
import ru.x5.una.features.rto.daily.presentation.widget.v2.rtoDailyV2Widget
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.happinessIndexV2Widget
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.statistic.StatisticPermissionType
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.widget.Widget
import ru.x5.una.widget.messages.MessageManager

/**
 * The main screen's statistics: the happiness index and daily RTO widgets (version 2), each shown
 * when its permission is granted, side by side. Both listen for refresh messages on messageManager.
 */
@Composable
internal fun StatisticsBlock(
    messageManager: MessageManager,
    modifier: Modifier = Modifier,
) {
    val permissionProvider = koinInject<UserPermissionProvider>()
    // remember has no keys, so isGranted runs only on first composition.
    val showHappinessIndexWidget = remember {
        permissionProvider.isGranted(StatisticPermissionType.STATISTIC_HAPPINESS_INDEX)
    }
    val showRtoDailyWidget = remember {
        permissionProvider.isGranted(StatisticPermissionType.STATISTIC_WIDGET_RTODAILY)
    }
    // With neither permission, nothing is emitted, not even the row's padding.
    if (!showHappinessIndexWidget && !showRtoDailyWidget) return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp12),
    ) {
        if (showHappinessIndexWidget) {
            // Each Box has weight 1f, so two widgets share the row equally and a lone widget takes
            // all of it.
            Box(modifier = Modifier.weight(1f)) {
                // The widget object is remembered, so recomposition reuses it instead of creating
                // a new one.
                Widget(
                    modifier = Modifier.fillMaxWidth(),
                    widget = remember { happinessIndexV2Widget() },
                    messageManager = messageManager,
                )
            }
        }
        if (showRtoDailyWidget) {
            Box(modifier = Modifier.weight(1f)) {
                Widget(
                    modifier = Modifier.fillMaxWidth(),
                    widget = remember { rtoDailyV2Widget() },
                    messageManager = messageManager,
                )
            }
        }
    }
}
