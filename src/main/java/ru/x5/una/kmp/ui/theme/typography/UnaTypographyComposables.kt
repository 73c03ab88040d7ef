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
 * Each preview is held in a val as a composable lambda, so the same lambda instance is reused
 * wherever it is referenced rather than rebuilt.
 */
internal object UnaTypographyComposables {

    // Shows every text style of the theme typography.
    internal val lambda1 = @Composable {
        // Full width with the theme surface color behind it, so each style is seen against that
        // color rather than whatever sits behind the preview.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name string is only a label. The compiler does not check it against the style
            // passed, so keep the two matched when renaming or adding a style. Rows appear top to
            // bottom in call order, grouped by style family.
            TextStylePreview(name = "displayLarge", textStyle = UnaTheme.typography.displayLarge)
            TextStylePreview(name = "displayMedium", textStyle = UnaTheme.typography.displayMedium)
            TextStylePreview(name = "displaySmall", textStyle = UnaTheme.typography.displaySmall)

            TextStylePreview(name = "headlineLarge", textStyle = UnaTheme.typography.headlineLarge)
            TextStylePreview(name = "headlineMedium", textStyle = UnaTheme.typography.headlineMedium)
            TextStylePreview(name = "headlineSmall", textStyle = UnaTheme.typography.headlineSmall)

            TextStylePreview(name = "titleExtraLarge", textStyle = UnaTheme.typography.titleExtraLarge)
            TextStylePreview(name = "titleLarge", textStyle = UnaTheme.typography.titleLarge)
            TextStylePreview(name = "titleMedium", textStyle = UnaTheme.typography.titleMedium)
            TextStylePreview(name = "titleSmall", textStyle = UnaTheme.typography.titleSmall)

            TextStylePreview(name = "bodyExtraLarge", textStyle = UnaTheme.typography.bodyExtraLarge)
            TextStylePreview(name = "bodyLarge", textStyle = UnaTheme.typography.bodyLarge)
            TextStylePreview(name = "bodyMedium", textStyle = UnaTheme.typography.bodyMedium)
            TextStylePreview(name = "bodySmall", textStyle = UnaTheme.typography.bodySmall)

            TextStylePreview(name = "labelExtraLarge", textStyle = UnaTheme.typography.labelExtraLarge)
            TextStylePreview(name = "labelLargeProminent", textStyle = UnaTheme.typography.labelLargeProminent)
            TextStylePreview(name = "labelLarge", textStyle = UnaTheme.typography.labelLarge)
            TextStylePreview(name = "labelMediumProminent", textStyle = UnaTheme.typography.labelMediumProminent)
            TextStylePreview(name = "labelMedium", textStyle = UnaTheme.typography.labelMedium)
            TextStylePreview(name = "labelSmall", textStyle = UnaTheme.typography.labelSmall)
            TextStylePreview(name = "labelTiny", textStyle = UnaTheme.typography.labelTiny)

            TextStylePreview(name = "textLineLarge", textStyle = UnaTheme.typography.textLineLarge)
            TextStylePreview(name = "textLineMedium", textStyle = UnaTheme.typography.textLineMedium)
            TextStylePreview(name = "textLineSmall", textStyle = UnaTheme.typography.textLineSmall)
            TextStylePreview(name = "textLineSmallWeighted", textStyle = UnaTheme.typography.textLineSmallWeighted)
        }
    }

    // Shows the text styles derived from the theme typography.
    internal val lambda2 = @Composable {
        // Same layout as the full list, so the two previews look alike side by side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // These three are not in the first list, so a style added here shows only in this
            // preview.
            TextStylePreview(name = "placeholderTextStyle", textStyle = UnaTheme.typography.placeholderTextStyle)
            TextStylePreview(name = "numberHappyTextStyle", textStyle = UnaTheme.typography.numberHappyTextStyle)
            TextStylePreview(name = "percentRTOTextStyle", textStyle = UnaTheme.typography.percentRTOTextStyle)
        }
    }
}
