/*
 * Holds the date picker's chevron icons and apply-button label as composable lambdas stored in
 * object properties, so each lambda is a single instance. The label text follows the locale
 * through a string resource.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apply
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right

internal object ComposableSingletonsCalendarDatePicker {

    internal val chevronLeftIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.chevron1Left)
    }

    internal val chevronRightIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.chevron1Right)
    }

    internal val applyText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.apply),
            modifier = Modifier.semantics {
                // Sets a content description that does not change with the locale, unlike the
                // visible label above.
                contentDescription = "Calendar_Apply"
            }
        )
    }
}
