/*
 * Holds two composable lambdas that each stack a column of typography samples, one row per text
 * style, drawn by TextStylePreview with a literal name as its title. Both read
 * UnaTheme.colors.surface and UnaTheme.typography when composed, so they show whatever values the
 * UnaTheme in scope supplies. The two lambdas share no state and can be composed in any order.
 */
package ru.x5.una.kmp.ui.theme.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The lambdas are vals of an object, so each is created once when the object initializes and the
 * same instance is reused on every use.
 */
internal object UnaTypographyComposables {

    // Shows every text style of the theme typography.
    internal val lambda1 = @Composable {
        // Fills the width and paints the theme surface colour behind the rows so each sample is
        // seen against the background it is meant for; Top and Start match Column's defaults, so
        // rows stack from the top-left.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows appear in the order written, grouped by style family; each title is a plain
            // string, so renaming a typography property does not update the label shown beside it.
            TextStylePreview(title = "displayLarge", textStyle = UnaTheme.typography.displayLarge)
            TextStylePreview(title = "displayMedium", textStyle = UnaTheme.typography.displayMedium)
            TextStylePreview(title = "displaySmall", textStyle = UnaTheme.typography.displaySmall)

            TextStylePreview(title = "headlineLarge", textStyle = UnaTheme.typography.headlineLarge)
            TextStylePreview(title = "headlineMedium", textStyle = UnaTheme.typography.headlineMedium)
            TextStylePreview(title = "headlineSmall", textStyle = UnaTheme.typography.headlineSmall)

            TextStylePreview(title = "titleExtraLarge", textStyle = UnaTheme.typography.titleExtraLarge)
            TextStylePreview(title = "titleLarge", textStyle = UnaTheme.typography.titleLarge)
            TextStylePreview(title = "titleMedium", textStyle = UnaTheme.typography.titleMedium)
            TextStylePreview(title = "titleSmall", textStyle = UnaTheme.typography.titleSmall)

            TextStylePreview(title = "bodyExtraLarge", textStyle = UnaTheme.typography.bodyExtraLarge)
            TextStylePreview(title = "bodyLarge", textStyle = UnaTheme.typography.bodyLarge)
            TextStylePreview(title = "bodyMedium", textStyle = UnaTheme.typography.bodyMedium)
            TextStylePreview(title = "bodySmall", textStyle = UnaTheme.typography.bodySmall)

            TextStylePreview(title = "labelExtraLarge", textStyle = UnaTheme.typography.labelExtraLarge)
            TextStylePreview(title = "labelLargeProminent", textStyle = UnaTheme.typography.labelLargeProminent)
            TextStylePreview(title = "labelLarge", textStyle = UnaTheme.typography.labelLarge)
            TextStylePreview(title = "labelMediumProminent", textStyle = UnaTheme.typography.labelMediumProminent)
            TextStylePreview(title = "labelMedium", textStyle = UnaTheme.typography.labelMedium)
            TextStylePreview(title = "labelSmall", textStyle = UnaTheme.typography.labelSmall)
            TextStylePreview(title = "labelTiny", textStyle = UnaTheme.typography.labelTiny)

            TextStylePreview(title = "textLineLarge", textStyle = UnaTheme.typography.textLineLarge)
            TextStylePreview(title = "textLineMedium", textStyle = UnaTheme.typography.textLineMedium)
            TextStylePreview(title = "textLineSmall", textStyle = UnaTheme.typography.textLineSmall)
            TextStylePreview(title = "textLineSmallWeighted", textStyle = UnaTheme.typography.textLineSmallWeighted)
        }
    }

    // Shows the text styles derived from the theme typography.
    internal val lambda2 = @Composable {
        // This column repeats the container settings of the first lambda rather than sharing them,
        // so a layout change made in one is not applied to the other.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only these three styles are shown here; a new style added to the typography appears
            // in neither column until a row is written for it.
            TextStylePreview(title = "placeholderTextStyle", textStyle = UnaTheme.typography.placeholderTextStyle)
            TextStylePreview(title = "numberHappyTextStyle", textStyle = UnaTheme.typography.numberHappyTextStyle)
            TextStylePreview(title = "percentRTOTextStyle", textStyle = UnaTheme.typography.percentRTOTextStyle)
        }
    }
}
