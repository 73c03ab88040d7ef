/*
 * Provides a preview lambda, run with a FlowColumnScope receiver, that draws six radio-button list
 * rows, all through the preview template. Each call overrides selected, subtitle, icon or enabled
 * against the template's defaults. Together they cover the selected, default, no-subtitle and
 * with-icon cases.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import androidx.compose.material3.Icon

object HaloRadioButtonListSelectSingletons {
    val preview: (@Composable FlowColumnScope.() -> Unit) = @Composable {
        HaloListRadioButtonPreviewTemplate(selected = true)
        HaloListRadioButtonPreviewTemplate()
        HaloListRadioButtonPreviewTemplate(subtitle = null)
        HaloListRadioButtonPreviewTemplate(
            icon = HaloIcons.X24.HaloTemplateIcon
        )
        // This disabled pair has one selected row and one unselected row, so both disabled looks
        // appear next to each other.
        HaloListRadioButtonPreviewTemplate(
            selected = true,
            icon = HaloIcons.X24.HaloTemplateIcon,
            enabled = false
        )
        HaloListRadioButtonPreviewTemplate(
            icon = HaloIcons.X24.HaloTemplateIcon,
            enabled = false
        )
    }
}
