/*
 * Holds the composable building blocks for breadcrumbs: a plain-text item, a button-style item, a
 * chevron separator icon, and sample content that combines them. The sample content stacks two
 * UnaHorizontalBreadcrumbs rows in a full-width column on the surface color, spaced by the theme's
 * dp8 gap. Each row pairs an item builder with a list of the matching element type. Strings go
 * with the text builder, and string-to-int pairs go with the button builder. Both builders receive
 * an index but ignore it when drawing.
 */
package ru.x5.una.kmp.ui.components.breadcrumbs

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.button.UnaBasicTinyButton
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Chevron1Right
import ru.x5.una.kmp.ui.theme.UnaTheme

// Plain text breadcrumb item
internal val breadcrumbsTextItem: @Composable (Int, String) -> Unit = { index, item ->
    Text(
        text = item,
        style = UnaTheme.typography.bodyMedium,
        color = UnaTheme.colors.contentPrimary
    )
}

// Breadcrumb item rendered as a tiny secondary button labelled with the pair's first value
internal val breadcrumbsButtonItem: @Composable (index: Int, item: Pair<String, Int>) -> Unit =
    { _, item ->
        UnaBasicTinyButton(
            text = AnnotatedString(item.first),
            onClick = {},
            modifier = Modifier,
            colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
            borderWidth = 1.dp, elevation = UnaTheme.elevations.noShadow
        )
    }

// Separator icon shown between breadcrumbs
internal val breadcrumbsSeparatorIcon: @Composable () -> Unit = {
    Icon(imageVector = UnaIcons.x24.Chevron1Right, null)
}

// Sample content showing both the text and the button breadcrumb variants
internal val breadcrumbsPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.surface)
            .padding(vertical = UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Text row. Five plain strings are each drawn by breadcrumbsTextItem in the bodyMedium
        // style. The theme's side dimension pads the row horizontally rather than padding the
        // whole column.
        UnaHorizontalBreadcrumbs(
            list = listOf("One", "Two", "Three", "Four", "Five"),
            itemBuilder = breadcrumbsTextItem,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = UnaTheme.dimens.side)
        )

        // Button row. The pairs are turned into a snapshot state list before being passed in. Only
        // each pair's string becomes the button label, so ("Two" to 2) shows "Two" and the 2 never
        // appears. The button's onClick is empty, so tapping does nothing.
        UnaHorizontalBreadcrumbs(
            list = listOf("One" to 1, "Two" to 2, "Three" to 3, "Four" to 4, "Five" to 5)
                    .toMutableStateList(),
            itemBuilder = breadcrumbsButtonItem,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = UnaTheme.dimens.side)
        )
    }
}
