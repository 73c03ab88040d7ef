package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sorting

/**
 * Реестр composable-лямбд HaloChip.
 */
object ComposableSingletonsHaloChip {

    /** Иконка сортировки. */
    internal val lambda917796709: @Composable () -> Unit = {
        HaloIcons.X16.sorting.Icon()
    }

    /** Текст чипа. */
    internal val lambda1243502543: @Composable RowScope.() -> Unit = {
        Text("HaloChip")
    }

    /** Иконка выпадающего списка. */
    internal val lambda196884131: @Composable () -> Unit = {
        HaloIcons.X16.chevron1Down.Icon()
    }

    /** Текст чипа. */
    internal val lambda1763306842: @Composable RowScope.() -> Unit = {
        Text("HaloChip")
    }

    /** Иконка закрытия. */
    internal val lambda487346174: @Composable () -> Unit = {
        HaloIcons.X16.close.Icon()
    }

    /** Текст чипа. */
    internal val lambda1079076537: @Composable RowScope.() -> Unit = {
        Text("HaloChip")
    }

    /** Иконка выпадающего списка. */
    internal val lambda1171576479: @Composable () -> Unit = {
        HaloIcons.X16.chevron1Down.Icon()
    }

    /** Текст чипа. */
    internal val lambda394846232: @Composable RowScope.() -> Unit = {
        Text("HaloChip")
    }

    /** Иконка закрытия. */
    internal val lambda1855806784: @Composable () -> Unit = {
        HaloIcons.X16.close.Icon()
    }

    /** Текст чипа. */
    internal val lambda289384073: @Composable RowScope.() -> Unit = {
        Text("HaloChip")
    }

    /** Набор чипов для предпросмотра: выбранные и невыбранные, активные и неактивные. */
    internal val lambda1072518571: @Composable FlowColumnScope.() -> Unit = {
        HaloChip(
            selected = false,
            onClick = {},
            enabled = true,
            leadingIcon = lambda917796709,
            content = lambda1243502543,
        )
        HaloChip(
            selected = false,
            onClick = {},
            enabled = true,
            trailingIcon = lambda196884131,
            content = lambda1763306842,
        )
        HaloChip(
            selected = true,
            onClick = {},
            enabled = true,
            trailingIcon = lambda487346174,
            content = lambda1079076537,
        )
        HaloChip(
            selected = false,
            onClick = {},
            enabled = false,
            trailingIcon = lambda1171576479,
            content = lambda394846232,
        )
        HaloChip(
            selected = true,
            onClick = {},
            enabled = false,
            trailingIcon = lambda1855806784,
            content = lambda289384073,
        )
    }
}
