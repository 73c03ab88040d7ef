package ru.x5.una.features.main.presentation.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/** A section's headline on the main screen (my tasks, statistics, store management). */
@Composable
internal fun UnaHeadline(title: AnnotatedString, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        style = UnaTheme.typography.titleMedium,
        color = UnaTheme.colors.contentPrimary,
    )
}

/** The app bar's action that opens the store team. */
@Composable
internal fun TeamIcon() {
    UnaTheme.icons.x24.persons.Icon()
}
