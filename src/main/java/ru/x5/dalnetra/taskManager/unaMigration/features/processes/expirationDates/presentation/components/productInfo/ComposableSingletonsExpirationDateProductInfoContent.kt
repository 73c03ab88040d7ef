/*
 * Holds shared composable lambdas for the product info content: a lazy list spacer and two 24-size
 * icons. As top-level vals, each lambda is created once and reused wherever it is passed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxArrows
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The LazyItemScope receiver lets this serve directly as a lazy list item body; its height is the
 * theme's m8 spacing.
 */
internal val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(HaloTheme.spacings.m8))
}

internal val arrowLeftIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
    )
}

/**
 * Unlike the arrow icon, this one sets its tint explicitly to the theme's onSurfaceVariant color.
 */
internal val boxArrowsIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = HaloIcons.X24.boxArrows,
        tint = HaloTheme.colors.onSurfaceVariant,
    )
}
