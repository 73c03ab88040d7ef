/*
 * Holds shared composable lambdas: a back-arrow icon tinted with the theme's primary icon colour,
 * and preview content that renders the sections screen.
 */
package ru.x5.mrm.actsDisagreement.sections.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsActsDisagreementSectionsScreenKt {

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    internal val previewContent: @Composable () -> Unit = {
        ActsDisagreementSectionsScreen().Content()
    }
}
