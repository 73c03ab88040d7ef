/*
 * Keeps composable lambdas as fixed singleton values so the same instances are reused instead of
 * being rebuilt. One draws the search icon inside a row scope, two supply identical placeholder
 * text, and one lays out three HaloSearchTextField samples that take the placeholder lambdas by
 * reference.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search

object ComposableSingletonsHaloSearchTextFieldKt {
    /**
     * The RowScope receiver means this can only be passed to a slot that provides a row scope; it
     * draws the Search icon from the X24 set.
     */
    internal val lambda1838687591: @Composable RowScope.() -> Unit =
        {
            // ICON: Search
            HaloIcons.X24.Search.Icon()

        }

    internal val lambda1990471187: @Composable () -> Unit =
        {
            Text(text = "Поиск...")
        }

    /**
     * Same content as lambda1990471187 but a separate value; the second sample uses this one and
     * the third uses the other.
     */
    internal val lambda299005230: @Composable () -> Unit =
        {
            Text(text = "Поиск...")
        }

    /**
     * Shows three states: empty with no placeholder, empty with a placeholder, and prefilled text
     * with a placeholder. The change callbacks ignore input, so the shown text never changes.
     */
    internal val lambda123780218: @Composable FlowColumnScope.() -> Unit =
        {
            // Halo Search Text Field -- preview
            HaloSearchTextField(
                "",
                {
                    // no-op
                },
                Modifier.fillMaxWidth(),
            )

            // Halo Search Text Field -- preview
            HaloSearchTextField(
                "",
                {
                    // no-op
                },
                Modifier.fillMaxWidth(),
                placeholder = lambda299005230,
            )

            // Halo Search Text Field -- preview
            HaloSearchTextField(
                "Долгопруд",
                {
                    // no-op
                },
                Modifier.fillMaxWidth(),
                placeholder = lambda1990471187,
            )
        }
}
