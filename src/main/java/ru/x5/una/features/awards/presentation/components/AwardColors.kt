package ru.x5.una.features.awards.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.infographicsViolet

/**
 * The purple container of an exclusive award's picture: the palette's violet, as the theme gives it for light and dark.
 */
val UnaColorScheme.exclusivePurpleMagical: Color
    @Composable get() = infographicsViolet
