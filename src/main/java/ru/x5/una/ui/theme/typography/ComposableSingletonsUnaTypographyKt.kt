/*
 * Holds a composable lambda that stacks fifteen TextStylePreview rows in a full-width Column, one
 * for each style read from UnaTheme.typography and labelled with that style's property name. The
 * styles and the background colour are read from UnaTheme inside the lambda body, so the preview
 * shows whatever values the theme supplies when it composes.
 */
package ru.x5.una.ui.theme.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.una.ui.theme.UnaTheme

// Shows every typography style of the theme on the surface colour.
internal val `lambda$-1933956048`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = UnaTheme.colors.surface),
    ) {
        // Rows are laid out top to bottom in call order: display, headline, title, body, then
        // label, each as Large, Medium, Small.
        TextStylePreview(
            title = "displayLarge",
            textStyle = UnaTheme.typography.displayLarge,
        )
        TextStylePreview(
            title = "displayMedium",
            textStyle = UnaTheme.typography.displayMedium,
        )
        TextStylePreview(
            title = "displaySmall",
            textStyle = UnaTheme.typography.displaySmall,
        )
        TextStylePreview(
            title = "headlineLarge",
            textStyle = UnaTheme.typography.headlineLarge,
        )
        TextStylePreview(
            title = "headlineMedium",
            textStyle = UnaTheme.typography.headlineMedium,
        )
        TextStylePreview(
            title = "headlineSmall",
            textStyle = UnaTheme.typography.headlineSmall,
        )
        // Each title is a string literal, so renaming a typography property leaves its label
        // unchanged until the string is edited to match.
        TextStylePreview(
            title = "titleLarge",
            textStyle = UnaTheme.typography.titleLarge,
        )
        TextStylePreview(
            title = "titleMedium",
            textStyle = UnaTheme.typography.titleMedium,
        )
        TextStylePreview(
            title = "titleSmall",
            textStyle = UnaTheme.typography.titleSmall,
        )
        TextStylePreview(
            title = "bodyLarge",
            textStyle = UnaTheme.typography.bodyLarge,
        )
        TextStylePreview(
            title = "bodyMedium",
            textStyle = UnaTheme.typography.bodyMedium,
        )
        TextStylePreview(
            title = "bodySmall",
            textStyle = UnaTheme.typography.bodySmall,
        )
        TextStylePreview(
            title = "labelLarge",
            textStyle = UnaTheme.typography.labelLarge,
        )
        TextStylePreview(
            title = "labelMedium",
            textStyle = UnaTheme.typography.labelMedium,
        )
        // labelSmall is the last row, and a style added to the typography shows here only if it
        // gets its own call.
        TextStylePreview(
            title = "labelSmall",
            textStyle = UnaTheme.typography.labelSmall,
        )
    }
}
