/*
 * Holds composable lambdas stored once as top-level values: a preview column of two search fields,
 * a search icon and an empty slot. The preview stacks the fields centred on the surface colour,
 * with theme side padding and dp12 spacing between them.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Search
import ru.x5.una.kmp.ui.theme.UnaTheme

// Preview: an empty search field with a placeholder and a filled one.
internal val searchTextFieldPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.surface)
            .padding(UnaTheme.dimens.side),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The value is a constant and the change handler ignores input, so this field stays empty
        // whatever is typed; it is the only one given a placeholder.
        UnaSearchTextField(
            value = AnnotatedString(""),
            onValueChange = {},
            placeholder = AnnotatedString("\u041d\u0430\u0439\u0442\u0438"),
        )
        // No placeholder is passed here, so this field shows only its fixed "Text" value.
        UnaSearchTextField(
            value = AnnotatedString("Text"),
            onValueChange = {},
        )
    }
}

/**
 * The null content description marks the icon as decorative for accessibility services, and the
 * tint is the theme's secondary content colour.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = UnaIcons.x24.Search,
        contentDescription = null,
        tint = UnaTheme.colors.contentSecondary,
    )
}

/**
 * Has an empty body, so invoking it emits no UI.
 */
internal val emptyContent: @Composable () -> Unit = {
}
