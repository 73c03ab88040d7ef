/*
 * Holds a composable lambda that draws ProfileLinkCard with fixed title and subtitle text, the
 * trophy drawable and an empty click handler.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.runtime.Composable

import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.ic_ideas_trophy

import org.jetbrains.compose.resources.painterResource

internal val ProfileLinkCardLambda = @Composable {
    ProfileLinkCard(
        title = "Чемпионат идей",
        subtitle = "Предлагай идеи и получай награды",
        icon = painterResource(Res.drawable.ic_ideas_trophy),
        onClick = {},
    )
}
