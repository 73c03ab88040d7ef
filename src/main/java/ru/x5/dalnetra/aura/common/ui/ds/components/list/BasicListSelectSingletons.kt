/*
 * Supplies title and subtitle label lambdas and a preview lambda that shows two checkbox list rows
 * and then two radio-button list rows. For each kind, one row is on and one is off. All four rows
 * are enabled and use the same 24-size template icon. The preview needs a FlowColumnScope
 * receiver, and it reads the label fields of this object when it runs.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import androidx.compose.material3.Icon

object BasicListSelectSingletons {
    val title: (@Composable () -> Unit) = @Composable { Text("title") }
    val subtitle: (@Composable () -> Unit) = @Composable { Text("subtitle") }
    /**
     * These texts match the first pair, but each row still gets its own title and subtitle fields,
     * so no two rows share a lambda instance.
     */
    val title2: (@Composable () -> Unit) = @Composable { Text("title") }
    val subtitle2: (@Composable () -> Unit) = @Composable { Text("subtitle") }
    val title3: (@Composable () -> Unit) = @Composable { Text("title") }
    val subtitle3: (@Composable () -> Unit) = @Composable { Text("subtitle") }
    val title4: (@Composable () -> Unit) = @Composable { Text("title") }
    val subtitle4: (@Composable () -> Unit) = @Composable { Text("subtitle") }
    val preview: (@Composable FlowColumnScope.() -> Unit) = @Composable {
        // The checkbox rows use the onCheckedChange and checked form, with checked set to true
        // here and false in the next call.
        HaloCheckboxListSelect(
            onCheckedChange = { },
            checked = true,
            enabled = true,
            titleContent = title,
            subtitleContent = subtitle,
            icon = HaloIcons.X24.HaloTemplateIcon,
        )
        HaloCheckboxListSelect(
            onCheckedChange = { },
            checked = false,
            enabled = true,
            titleContent = title2,
            subtitleContent = subtitle2,
            icon = HaloIcons.X24.HaloTemplateIcon,
        )
        // The radio rows take onClick and selected instead of a change callback, and they repeat
        // the on-then-off pattern of the checkbox pair.
        HaloRadioButtonListSelect(
            onClick = {},
            selected = true,
            enabled = true,
            titleContent = title3,
            subtitleContent = subtitle3,
            icon = HaloIcons.X24.HaloTemplateIcon,
        )
        HaloRadioButtonListSelect(
            onClick = {},
            selected = false,
            enabled = true,
            titleContent = title4,
            subtitleContent = subtitle4,
            icon = HaloIcons.X24.HaloTemplateIcon,
        )
    }
}
