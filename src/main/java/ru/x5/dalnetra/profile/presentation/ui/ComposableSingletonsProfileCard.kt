/*
 * Holds a composable lambda that draws ProfileCard with a fixed title and the 24-size settings
 * icon from HaloIcons.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Settings

internal val ProfileCardLambda = @Composable {
    ProfileCard(
        title = "График работы",
        icon = HaloIcons.X24.Settings,
    )
}
