/*
 * Builds a list row from BasicListSelect with a HaloCheckbox in its trailing slot, in a two-state
 * form and a three-state form. In the two-state form, both the row click and the checkbox report
 * the flipped value through onCheckedChange. In the three-state form, only the row handles clicks,
 * and the caller decides the next state. A preview template renders fixed combinations.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckboxColors
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckboxDefaults

/**
 * The same enabled flag goes to the row and to the checkbox, so a disabled row always shows a
 * disabled checkbox.
 */
@Composable
fun HaloCheckboxListSelect(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: HaloListSelectColors = HaloListSelectDefaults.colors(),
    checkboxColors: HaloCheckboxColors = HaloCheckboxDefaults.colors(),
    icon: ImageVector? = null,
    subtitleContent: (@Composable () -> Unit)? = null,
    titleContent: @Composable () -> Unit,
) {
    // The lambda is keyed on checked as well as on the callback. Without the checked key, it would
    // keep the first captured value and send the same result on every click. For example, with
    // checked = true a row click calls onCheckedChange(false).
    val onClick = remember(onCheckedChange, checked) {
        { onCheckedChange(checked.not()) }
    }

    BasicListSelect(
        modifier = modifier,
        selected = checked,
        enabled = enabled,
        colors = colors,
        icon = icon,
        onClick = onClick,
        titleContent = titleContent,
        subtitleContent = subtitleContent,
        trailingContent = {
            HaloCheckbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = checkboxColors
            )
        }
    )
}

/**
 * The checkbox gets onClick = null, which leaves the row's onClick as the only click handler here.
 * The caller must map the current ToggleableState to the next one.
 */
@Composable
fun HaloCheckboxListSelect(
    onClick: () -> Unit,
    state: ToggleableState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: HaloListSelectColors = HaloListSelectDefaults.colors(),
    checkboxColors: HaloCheckboxColors = HaloCheckboxDefaults.colors(),
    icon: ImageVector? = null,
    subtitleContent: (@Composable () -> Unit)? = null,
    titleContent: @Composable () -> Unit,
) {
    // selected is true for both On and Indeterminate, so a partly checked row is styled as
    // selected.
    BasicListSelect(
        modifier = modifier,
        selected = state != ToggleableState.Off,
        enabled = enabled,
        colors = colors,
        icon = icon,
        onClick = onClick,
        titleContent = titleContent,
        subtitleContent = subtitleContent,
        trailingContent = {
            HaloCheckbox(
                state = state,
                onClick = null,
                enabled = enabled,
                colors = checkboxColors
            )
        }
    )
}

@Composable
internal fun HaloCheckboxListSelectPreviewTemplate(
    checked: Boolean = false,
    title: String = "HR01 Пепяка",
    subtitle: String? = "Ошибка загрузки",
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // The callback is a remembered no-op, so clicks in previews change nothing. A null subtitle
    // gives null subtitleContent rather than an empty Text.
    HaloCheckboxListSelect(
        checked = checked,
        onCheckedChange = remember { { _: Boolean -> } },

        icon = icon,
        titleContent = {
            Text(text = title)
        },
        subtitleContent = subtitle?.let {
            {
                Text(text = it)
            }
        },
        enabled = enabled
    )
}

@Preview(showBackground = true)
@Composable
private fun HaloCheckboxListSelectPreview() {
    // Shows checked and unchecked rows with a subtitle, without one, and disabled without one.
    HaloThemeFlowColumnPreview {
        HaloCheckboxListSelectPreviewTemplate(checked = true)
        HaloCheckboxListSelectPreviewTemplate()

        HaloCheckboxListSelectPreviewTemplate(subtitle = null)
        HaloCheckboxListSelectPreviewTemplate(
            checked = true,
            subtitle = null
        )

        HaloCheckboxListSelectPreviewTemplate(subtitle = null, enabled = false)
        HaloCheckboxListSelectPreviewTemplate(checked = true, subtitle = null, enabled = false)
    }
}
