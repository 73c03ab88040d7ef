/*
 * Holds reusable composable lambdas for icons and for the print-all content. Each one is a val on
 * an object, so every access returns the same lambda instance instead of a new one.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__print_all
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.printerSettings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletons {
    /**
     * This is the only icon given an explicit tint, the theme's secondary color.
     */
    internal val filterIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.filter,
            tint = HaloTheme.colors.secondary,
        )
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    /**
     * Icon, spacer and text are emitted with no container of their own, so the caller's layout
     * scope decides how they are arranged. The spacer's width is the theme's m4 spacing.
     */
    internal val printAllContent: @Composable () -> Unit = {
        Icon(HaloIcons.X24.printer)
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        Text(stringResource(Res.string.features_processes_promo_calendar__print_all))
    }

    /**
     * Takes its icon from the 16-size set, while the other icons come from the 24-size set.
     */
    internal val printerSettingsIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.printerSettings)
    }
}
