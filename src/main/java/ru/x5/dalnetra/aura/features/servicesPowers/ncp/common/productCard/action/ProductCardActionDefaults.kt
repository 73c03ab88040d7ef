/*
 * Provides shared styling for product card action buttons: a circular shape, a minimum width,
 * theme-based padding, and color sets for text and icon buttons. The color functions take their
 * defaults from the MaterialTheme color scheme, so they and contentPadding can only be read inside
 * a composition. Callers can override any one color and keep the rest.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ProductCardActionDefaults {
    val shape: Shape = CircleShape

    val MinWidth: Dp = 144.dp

    /**
     * The getter is composable, so the padding is read from HaloTheme spacing on each access
     * instead of being fixed when the object is created.
     */
    val contentPadding: PaddingValues
        @Composable
        get() = PaddingValues(HaloTheme.spacings.m2)

    @Composable
    fun buttonColors(
        containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
        contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
        disabledContentColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ): ButtonColors {
        return ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }

    /**
     * Matches buttonColors except for the disabled content color, which here is onSurfaceVariant
     * rather than surfaceContainerLowest.
     */
    @Composable
    fun iconButtonColors(
        containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
        contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    ): IconButtonColors {
        // Uses the filled variant so the container color is actually drawn behind the icon.
        return IconButtonDefaults.filledIconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }
}
