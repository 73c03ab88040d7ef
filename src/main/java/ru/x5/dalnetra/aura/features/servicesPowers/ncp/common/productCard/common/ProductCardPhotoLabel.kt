/*
 * Draws a short text label as a pill, with a circle-shaped background behind horizontally padded
 * small label text. Its default colors come from MaterialTheme's color scheme, while spacing and
 * typography come from HaloTheme.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ProductCardPhotoLabel(
    label: String,
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.outlineVariant,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer
) {
    // Modifier order matters here: background comes before padding, so the pill fill also covers
    // the padded area. The caller's modifier comes first of all. The test tag lets UI tests find
    // the text.
    Text(
        text = label,
        modifier = modifier.background(
            color = containerColor,
            shape = CircleShape
        ).padding(
            horizontal = HaloTheme.spacings.m2,
            vertical = 0.dp
        ).testTag("ProductCardPhotoLabel_Text"),
        color = contentColor,
        style = HaloTheme.typography.labelSmall
    )
}

/**
 * Wraps the label in HaloTheme so the preview resolves theme spacing and typography.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        ProductCardPhotoLabel(
            label = "Лучшее"
        )
    }
}
