/*
 * Holds two ready-made composable lambdas that render labelled samples of the theme's text styles,
 * one for the main typography scale and one for the special-purpose styles. Each lambda lays out a
 * full-width column on the theme's surface colour and calls TextStylePreview once per style,
 * passing a hand-written name string next to the matching UnaThemeV2.typography property. The
 * names are literals that are not derived from the properties, so renaming or adding a style needs
 * both the label and the property access updated together.
 */
package ru.x5.una.ui.theme.v2.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * As an object, each lambda below is created once, when the object is first accessed, and the same
 * instance is returned on every read.
 */
internal object ComposableSingletonsUnaTypography {
    /**
     * Samples appear top to bottom in call order, grouped as display, headline, title, body, label
     * and text-line styles, with the largest size of each group first.
     */
    val typographyPreview: @Composable () -> Unit = @Composable {
        // Theme colours and typography are read inside the lambda body, so they come from whatever
        // theme is in effect where the lambda is invoked, not from when the object was
        // initialised.
        val modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.surface)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start

        // Arguments are passed by name through local values, so the layout of both previews can be
        // kept identical by editing these locals.
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = {
                TextStylePreview("displayLarge", UnaThemeV2.typography.displayLarge)
                TextStylePreview("displayMedium", UnaThemeV2.typography.displayMedium)
                TextStylePreview("displaySmall", UnaThemeV2.typography.displaySmall)

                TextStylePreview("headlineLarge", UnaThemeV2.typography.headlineLarge)
                TextStylePreview("headlineMedium", UnaThemeV2.typography.headlineMedium)
                TextStylePreview("headlineSmall", UnaThemeV2.typography.headlineSmall)

                TextStylePreview("titleLarge", UnaThemeV2.typography.titleLarge)
                TextStylePreview("titleSLarge", UnaThemeV2.typography.titleSLarge)
                TextStylePreview("titleMedium", UnaThemeV2.typography.titleMedium)
                TextStylePreview("titleSmall", UnaThemeV2.typography.titleSmall)

                TextStylePreview("bodyGrande", UnaThemeV2.typography.bodyGrande)
                TextStylePreview("bodyLarge", UnaThemeV2.typography.bodyLarge)
                TextStylePreview("bodyMedium", UnaThemeV2.typography.bodyMedium)
                TextStylePreview("bodySmall", UnaThemeV2.typography.bodySmall)

                TextStylePreview("labelGrande", UnaThemeV2.typography.labelGrande)
                TextStylePreview("labelLargeProminent", UnaThemeV2.typography.labelLargeProminent)
                TextStylePreview("labelLarge", UnaThemeV2.typography.labelLarge)
                TextStylePreview("labelMediumProminent", UnaThemeV2.typography.labelMediumProminent)
                TextStylePreview("labelMedium", UnaThemeV2.typography.labelMedium)
                TextStylePreview("labelSmall", UnaThemeV2.typography.labelSmall)
                TextStylePreview("labelTiny", UnaThemeV2.typography.labelTiny)

                TextStylePreview("textLineLarge", UnaThemeV2.typography.textLineLarge)
                TextStylePreview("textLineMedium", UnaThemeV2.typography.textLineMedium)
                TextStylePreview("textLineSmall", UnaThemeV2.typography.textLineSmall)
                TextStylePreview("textLineSmallWeighted", UnaThemeV2.typography.textLineSmallWeighted)
            },
        )
    }

    /**
     * Covers only the placeholder, number and percent styles, which are kept out of the main scale
     * preview.
     */
    val placeholderPreview: @Composable () -> Unit = @Composable {
        val modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.surface)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start

        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = {
                TextStylePreview(
                    "placeholderTextStyle",
                    UnaThemeV2.typography.placeholderTextStyle,
                )
                TextStylePreview(
                    "numberHappyTextStyle",
                    UnaThemeV2.typography.numberHappyTextStyle,
                )
                TextStylePreview(
                    "percentRTOTextStyle",
                    UnaThemeV2.typography.percentRTOTextStyle,
                )
            },
        )
    }
}
