/*
 * Provides a list row that shows a radio button as its trailing control, plus preview helpers that
 * render it in several states. HaloRadioButtonListSelect hands the icon, title, subtitle, colors
 * and click handler to BasicListSelect and supplies a HaloRadioButton as its trailing slot. The
 * same selected and enabled values drive both the row and the radio button, so the two always show
 * the same state.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Radio-style list select: the whole row takes the click, and radioButtonColors defaults to the
 * theme's surfaceContainerHighest for the unselected ring.
 */
@Composable
fun HaloRadioButtonListSelect(
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: HaloListSelectColors = HaloListSelectDefaults.colors(),
    radioButtonColors: RadioButtonColors = HaloRadioButtonDefaults.colors(
        unselectedColor = HaloTheme.colors.surfaceContainerHighest,
    ),
    icon: ImageVector? = null,
    subtitleContent: (@Composable () -> Unit)? = null,
    titleContent: @Composable () -> Unit,
) {
    BasicListSelect(
        icon = icon,
        titleContent = titleContent,
        subtitleContent = subtitleContent,
        selected = selected,
        onClick = onClick,
        colors = colors,
        enabled = enabled,
        modifier = modifier.semantics(mergeDescendants = false) {
            role = Role.RadioButton
        },
    ) {
        // Gets no click handler of its own, so a tap anywhere on the row goes only to the row's
        // onClick.
        HaloRadioButton(
            selected = selected,
            onClick = null,
            colors = radioButtonColors,
            enabled = enabled,
        )
    }
}

@Composable
@Suppress("TestFunctionName")
internal fun HaloListRadioButtonPreviewTemplate(
    selected: Boolean = false,
    title: String = "HR01 Пепяка",
    subtitle: String? = "Ошибка загрузки",
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // A null subtitle becomes a null subtitleContent, so the row is built with no subtitle slot at
    // all.
    HaloRadioButtonListSelect(
        onClick = {},
        selected = selected,
        enabled = enabled,
        icon = icon,
        subtitleContent = subtitle?.let {
            { Text(it) }
        },
        titleContent = { Text(title) },
    )
}

/**
 * Lays out every pairing of selected, icon, subtitle and enabled in one themed column so they can
 * be compared side by side.
 */
@Composable
private fun HaloListRadioButtonPreview() =
    HaloThemeFlowColumnPreview {
        HaloListRadioButtonPreviewTemplate()
        HaloListRadioButtonPreviewTemplate(selected = true)

        HaloListRadioButtonPreviewTemplate(icon = Icons.Rounded.Home)
        HaloListRadioButtonPreviewTemplate(icon = Icons.Rounded.Home, selected = true)

        HaloListRadioButtonPreviewTemplate(
            icon = null,
            title = "Гбаэкбтюаы",
            subtitle = null
        )
        HaloListRadioButtonPreviewTemplate(subtitle = null, selected = true)

        HaloListRadioButtonPreviewTemplate(enabled = false)
        HaloListRadioButtonPreviewTemplate(selected = true, enabled = false)
    }
