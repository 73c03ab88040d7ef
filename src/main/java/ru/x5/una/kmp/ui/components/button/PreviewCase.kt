package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * A titled group of preview samples: the title above, the samples below.
 */
@Composable
internal fun PreviewCase(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)) {
        Text(text = title, style = UnaTheme.typography.titleSmall, color = UnaTheme.colors.contentSecondary)
        content()
    }
}
