package ru.x5.una.kmp.ui.components.text.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Preview of one available, unselected, non-compact item with a price and no label. All callbacks
 * are empty, so clicks do nothing here.
 */
@Preview
@Composable
private fun UnaListLabelItemPreview() {
    UnaTheme {
        UnaListLabelItem(
            key = 1,
            title = "Yonex 30000",
            subtitle = "Yonex 30000 Badminton Racket",
            label = null,
            price = UnaProductPrice("Yonex 30000", "200 ₽"),
            backgroundStyleToken = BackgroundStyleToken.Level1,
            index = 1,
            isSelected = false,
            isAvailable = true,
            isCompact = false,
            onItemClick = {},
            rightAccessory = {},
            onRightAccessoryClick = {},
            onLongClick = {},
        )
    }
}
