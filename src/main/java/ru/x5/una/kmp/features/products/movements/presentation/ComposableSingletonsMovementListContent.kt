/*
 * Holds a reusable no-argument composable lambda that draws the x24 ArrowLeft icon from UnaIcons.
 */
package ru.x5.una.kmp.features.products.movements.presentation

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft

val movementListBackIconContent: @Composable (() -> Unit) = {
    UnaIcons.x24.ArrowLeft.Icon()
}
