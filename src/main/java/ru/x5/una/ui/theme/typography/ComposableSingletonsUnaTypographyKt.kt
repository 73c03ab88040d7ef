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
        // Each label is a plain string copied from the property name, so renaming a style leaves
        // the old label here; keep the two in step by hand.
        TextStylePreview(
            label = "displayLarge",
            style = UnaTheme.typography.displayLarge,
        )
        TextStylePreview(
            label = "displayMedium",
            style = UnaTheme.typography.displayMedium,
        )
        TextStylePreview(
            label = "displaySmall",
            style = UnaTheme.typography.displaySmall,
        )
        TextStylePreview(
            label = "headlineLarge",
            style = UnaTheme.typography.headlineLarge,
        )
        TextStylePreview(
            label = "headlineMedium",
            style = UnaTheme.typography.headlineMedium,
        )
        TextStylePreview(
            label = "headlineSmall",
            style = UnaTheme.typography.headlineSmall,
        )
        // Rows follow a fixed order of groups, display, headline, title, body and label, each with
        // Large, Medium and Small, which gives fifteen rows.
        TextStylePreview(
            label = "titleLarge",
            style = UnaTheme.typography.titleLarge,
        )
        TextStylePreview(
            label = "titleMedium",
            style = UnaTheme.typography.titleMedium,
        )
        TextStylePreview(
            label = "titleSmall",
            style = UnaTheme.typography.titleSmall,
        )
        TextStylePreview(
            label = "bodyLarge",
            style = UnaTheme.typography.bodyLarge,
        )
        TextStylePreview(
            label = "bodyMedium",
            style = UnaTheme.typography.bodyMedium,
        )
        TextStylePreview(
            label = "bodySmall",
            style = UnaTheme.typography.bodySmall,
        )
        TextStylePreview(
            label = "labelLarge",
            style = UnaTheme.typography.labelLarge,
        )
        TextStylePreview(
            label = "labelMedium",
            style = UnaTheme.typography.labelMedium,
        )
        // A style added to the typography needs its own row here, since nothing loops over the
        // set.
        TextStylePreview(
            label = "labelSmall",
            style = UnaTheme.typography.labelSmall,
        )
    }
}
