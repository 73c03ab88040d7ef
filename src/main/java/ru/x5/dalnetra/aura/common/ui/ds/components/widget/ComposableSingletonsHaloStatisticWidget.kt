/*
 * Stores the statistic widget's fixed composable lambdas as properties of a single object, so each
 * is created once and every read returns the same instance. The text lambdas read localized
 * strings from the generated resources, the icon lambdas draw 16-size Halo icons, and the empty
 * lambdas are no-op content slots.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.statistic_widget_other_weeks
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.statistic_widget_refresh
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Refresh

internal object ComposableSingletonsHaloStatisticWidget {

    val otherWeeksText: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.statistic_widget_other_weeks))
    }
    /**
     * Pairs with otherWeeksText as its icon.
     */
    val chevronIcon: @Composable () -> Unit = {
        HaloIcons.X16.Chevron1Right.Icon()
    }

    val refreshText: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.statistic_widget_refresh))
    }
    /**
     * Pairs with refreshText as its icon.
     */
    val refreshIcon: @Composable () -> Unit = { HaloIcons.X16.Refresh.Icon() }

    val emptyContent: @Composable () -> Unit = {}
    /**
     * Takes a BoxScope receiver, so it fits slots typed as box content, unlike emptyContent.
     */
    val emptyBoxContent: @Composable (BoxScope.() -> Unit) = {}
}
