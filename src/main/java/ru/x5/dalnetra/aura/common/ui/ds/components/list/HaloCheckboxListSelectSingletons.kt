/*
 * Holds two Russian label lambdas and a preview lambda that shows seven checkbox list rows. Six
 * rows go through the preview template and one is built directly. Each template call overrides
 * checked, subtitle, icon or enabled, one or a few at a time, against the template's own defaults.
 * Together they cover the checked, default, no-subtitle, with-icon and disabled cases.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import androidx.compose.material3.Icon

object HaloCheckboxListSelectSingletons {
    val errorLoading = @Composable { Text("Ошибка загрузки") }
    val hr01Pepyaka = @Composable { Text("HR01 Пепяка") }
    val preview: (@Composable FlowColumnScope.() -> Unit) = @Composable {
        HaloCheckboxListSelectPreviewTemplate(
            checked = true,
        )
        // This row is built directly with the ToggleableState form to show the Indeterminate
        // state, with the error label in the subtitle slot.
        HaloCheckboxListSelect(
            onClick = { },
            state = ToggleableState.Indeterminate,

            titleContent = hr01Pepyaka,
            subtitleContent = errorLoading,
        )
        HaloCheckboxListSelectPreviewTemplate()
        // This is the only call here that passes null for subtitle.
        HaloCheckboxListSelectPreviewTemplate(
            subtitle = null,
        )
        HaloCheckboxListSelectPreviewTemplate(
            icon = HaloIcons.X24.HaloTemplateIcon,
        )
        // These last two calls are the disabled rows with an icon, one checked and one left at the
        // default.
        HaloCheckboxListSelectPreviewTemplate(
            checked = true,
            icon = HaloIcons.X24.HaloTemplateIcon,
            enabled = false,
        )
        HaloCheckboxListSelectPreviewTemplate(
            icon = HaloIcons.X24.HaloTemplateIcon,
            enabled = false,
        )
    }
}
