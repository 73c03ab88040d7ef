/*
 * Holds two reusable composable lambdas for the markdown application view: a left-arrow icon from
 * the design-system icon set, and a hint asking the user to scan a product to create an
 * application. The hint takes its padding, color and typography from HaloTheme.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__scan_product_for_create_application

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Kept as a value so the same lambda can be passed to any slot that expects composable content
 * with no parameters.
 */
internal val arrowLeftIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.ArrowLeft) }

/**
 * Has a LazyItemScope receiver so it can be passed directly as lazy-list item content; the body
 * never uses the receiver. Horizontal padding uses the theme's m8 spacing.
 */
internal val scanProductHint: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.features_markdown__scan_product_for_create_application),
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
    color = HaloTheme.colors.outlineVariant,
    style = HaloTheme.typography.bodySmall
    )
}
