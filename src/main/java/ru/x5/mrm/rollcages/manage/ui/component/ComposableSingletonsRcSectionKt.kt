/*
 * Holds shared composable lambdas: a full-width RcSection labeled «Изменение РК» and the 24-size
 * right chevron in the theme's primary icon color.
 */
package ru.x5.mrm.rollcages.manage.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Иконка и пример секции РК
 */
public object ComposableSingletonsRcSectionKt {

    /**
     * Stretches the section to the full width of its parent.
     */
    internal val rcChangeSection: @Composable () -> Unit = {
        RcSection(
            text = "Изменение РК",
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )
    }

    internal val chevronRightIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.chevronRight,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
