package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkWithoutCircle

/** Реестр composable-лямбд HaloFilterChipSingle. */
object ComposableSingletonsHaloFilterChipSingle {

    /** Текст «Мои задачи» с иконкой отметки выбранности. */
    internal val lambda889128051: @Composable RowScope.() -> Unit = {
        Text("Мои задачи")
        HaloIcons.X16.checkWithoutCircle.Icon()
    }

    /** Текст чипа «Мои задачи». */
    internal val lambda733550108: @Composable RowScope.() -> Unit = {
        Text("Мои задачи")
    }

    /** Содержимое чипа «Выставить» (выбранное состояние) — 2 текста. */
    internal val lambda1883382395: @Composable RowScope.() -> Unit = {
        Text("Выставить")
        Text("2")
    }

    /** Содержимое чипа «Все» (невыбранное состояние) — 2 текста. */
    internal val lambda1261752614: @Composable RowScope.() -> Unit = {
        Text("Все")
        Text("36")
    }

    /** Наполнитель 4 состояний single-чипов. */
    internal val lambda909101141: @Composable FlowColumnScope.() -> Unit = {
        HaloFilterChipSingle(
            selected = true,
            onClick = {},
            content = lambda889128051,
        )
        HaloFilterChipSingle(
            selected = false,
            onClick = {},
            content = lambda733550108,
        )
        HaloFilterChipSingle(
            selected = true,
            onClick = {},
            content = lambda1883382395,
        )
        HaloFilterChipSingle(
            selected = false,
            onClick = {},
            content = lambda1261752614,
        )
    }
}
