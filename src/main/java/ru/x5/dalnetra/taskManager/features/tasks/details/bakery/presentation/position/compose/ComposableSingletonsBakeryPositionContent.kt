/*
 * Holds composable lambdas as fields of one object, so screens can pass the same instance as icon,
 * text or slot content instead of building a new lambda on each composition. Text lambdas look up
 * localized strings from generated resources when they compose, and icon lambdas draw 24-size
 * design-system icons. topBar nests backButton, which nests backIcon.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__cancel
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__plus
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__st
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__zero

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsBakeryPositionContent {
    @JvmField
    internal val arrowLeftIcon: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon(tint = HaloTheme.colors.onSurface)
    }

    /**
     * Unlike the arrow icons, this passes no tint, so the icon's default tint applies.
     */
    @JvmField
    internal val plusIcon: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    @JvmField
    internal val addText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.bakery_position__add),
        )
    }

    @JvmField
    internal val plusText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.bakery_position__plus),
        )
    }

    @JvmField
    internal val stText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.bakery_position__st),
        )
    }

    @JvmField
    internal val zeroText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.bakery_position__zero),
        )
    }

    @JvmField
    internal val cancelText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.bakery_position__cancel),
        )
    }

    /**
     * Shows the same add string as addText, held as a separate instance.
     */
    @JvmField
    internal val addTextAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.bakery_position__add),
        )
    }

    /**
     * Draws the same tinted left arrow as arrowLeftIcon; backButton uses this field.
     */
    @JvmField
    internal val backIcon: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon(tint = HaloTheme.colors.onSurface)
    }

    // Back button with a no-op click handler
    @JvmField
    internal val backButton: @Composable () -> Unit = @Composable {
        // remember keeps one onClick lambda across recompositions, so the click parameter
        // IconButton receives stays the same instance.
        IconButton(onClick = remember { {} }, content = ComposableSingletonsBakeryPositionContent.backIcon)
    }

    /**
     * Full-width top bar padded clear of the system bars, given only the back button and no title.
     * copy keeps the default top bar colors and replaces just the container color with
     * surfaceContainerLow.
     */
    @JvmField
    internal val topBar: @Composable () -> Unit = {
        HaloTopBar(
            modifier = Modifier.fillMaxWidth().systemBarsPadding(),
            navigationIcon = ComposableSingletonsBakeryPositionContent.backButton,
            colors = HaloTopBarDefaults.colors().copy(containerColor = HaloTheme.colors.surfaceContainerLow),
        )
    }
}
