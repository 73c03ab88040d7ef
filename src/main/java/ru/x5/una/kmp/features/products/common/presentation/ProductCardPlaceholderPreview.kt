/*
 * Renders a design-time preview of four BaseProductCardPlaceholder items in two rows of two,
 * inside UnaTheme on a white, padded full-screen column, for the pixel_7a device profile and the
 * Russian locale.
 */
package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview(
    name = "Base Product Card Placeholder",
    group = "Product Card",
    device = "id:pixel_7a",
    locale = "ru",
)
@Composable
private fun BaseProductCardPlaceholdersPreview() {
    UnaTheme {
        // Padding stacks here: 10.dp on the column plus 10.dp on each row puts 20.dp between the
        // screen edge and the cards, and 20.dp between the two rows.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(10.dp),
        ) {
            Row(modifier = Modifier.padding(10.dp)) {
                // Giving both cards the same weight of 1f splits the width left after the 10.dp
                // spacer into two equal halves, so the cards keep the same width.
                BaseProductCardPlaceholder(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                BaseProductCardPlaceholder(modifier = Modifier.weight(1f))
            }
            Row(modifier = Modifier.padding(10.dp)) {
                BaseProductCardPlaceholder(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(10.dp))
                BaseProductCardPlaceholder(modifier = Modifier.weight(1f))
            }
        }
    }
}
