package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.upDown

/**
 * Реестр composable-лямбд HaloFilterChip.
 */
object ComposableSingletonsHaloFilterChip {

    /** Текст чипа в активной (enabled) группе. */
    internal val lambda213939305: @Composable RowScope.() -> Unit = {
        Text("Enabled")
    }

    /** Текст чипа в выбранном (selected) состоянии активной группы. */
    internal val lambda443377216: @Composable RowScope.() -> Unit = {
        Text("Enabled, selected")
    }

    /** Текст чипа в неактивной (disabled) группе. */
    internal val lambda318504095: @Composable RowScope.() -> Unit = {
        Text("Disabled")
    }

    /** Текст чипа в выбранном (selected) состоянии неактивной (disabled) группы. */
    internal val lambda1080385406: @Composable RowScope.() -> Unit = {
        Text("Disabled, selected")
    }

    /** Текст чипа «Clickable box». */
    internal val lambda1842266717: @Composable RowScope.() -> Unit = {
        Text("Clickable box")
    }

    /** Набор фильтр-чипов для предпросмотра. */
    internal val lambda1193417301: @Composable FlowColumnScope.() -> Unit = {
        HaloFilterChip(
            selected = false,
            onClick = {},
            enabled = true,
            content = lambda213939305,
        )
        HaloFilterChip(
            selected = true,
            onClick = {},
            enabled = true,
            content = lambda443377216,
        )
        HaloFilterChip(
            selected = false,
            onClick = {},
            enabled = false,
            trailingIcon = HaloIcons.X16.upDown,
            content = lambda318504095,
        )
        HaloFilterChip(
            selected = true,
            onClick = {},
            enabled = false,
            trailingIcon = HaloIcons.X16.upDown,
            content = lambda1080385406,
        )
        HaloFilterChip(
            selected = true,
            onClick = {},
            onTrailingClick = {},
            content = lambda1842266717,
        )
    }
}
