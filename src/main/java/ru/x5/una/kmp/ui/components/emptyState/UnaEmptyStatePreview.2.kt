/*
 * Renders the empty-state components for the IDE preview in Russian locale on a Pixel 7 frame:
 * UnaEmptyState in normal and error mode, and UnaListEmptyState in normal mode. Each preview is
 * wrapped in UnaTheme so the components can read theme colors.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview(locale = "ru", device = Devices.PIXEL_7)
@Composable
private fun UnaEmptyStatePreview() {
    UnaTheme {
        // errorState false should pick the default color set; onClick is an empty lambda because
        // the preview needs a handler but no action.
        UnaEmptyState(
            text = "Добавьте ссылку на QR-код и получайте бонусы",
            buttonText = "Добавить ссылку",
            image = "una-image/candy",
            errorState = false,
            onClick = { },
        )
    }
}

@Preview(locale = "ru", device = Devices.PIXEL_7)
@Composable
private fun UnaErrorEmptyStatePreview() {
    UnaTheme {
        // Same image as the normal preview, so the two differ only in texts and errorState.
        UnaEmptyState(
            text = "Превышено время ожидания",
            buttonText = "Попробовать снова",
            image = "una-image/candy",
            errorState = true,
            onClick = { },
        )
    }
}

@Preview(locale = "ru", device = Devices.PIXEL_7)
@Composable
private fun UnaListEmptyStatePreview() {
    UnaTheme {
        // The list variant here takes a title and description and is given no button text or click
        // handler.
        UnaListEmptyState(
            title = "Ударов — как в команде мечты",
            description = "Когда всё хорошо, то и говорить нечего.",
            image = "una-image/emoji/flag",
            errorState = false,
        )
    }
}
