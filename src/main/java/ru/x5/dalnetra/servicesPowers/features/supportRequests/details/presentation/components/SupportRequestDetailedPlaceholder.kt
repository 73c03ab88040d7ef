/*
 * Draws a static loading skeleton for a support request's details: a column of four placeholder
 * bars with themed gaps between them. SupportRequestDetailedPlaceholder sizes each bar, and
 * PlaceholderBox turns each one into a Box marked with placeholder(visible = true).
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SupportRequestDetailedPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Only vertical padding is added, so the bars span whatever width the caller's modifier gives.
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PlaceholderBox(modifier = Modifier.fillMaxWidth().height(28.dp))
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // This bar takes half the column's width, since HALF is 0.5f.
        PlaceholderBox(modifier = Modifier.fillMaxWidth(HALF).height(HaloTheme.spacings.m8))
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        PlaceholderBox(modifier = Modifier.fillMaxWidth().height(HaloTheme.spacings.m8))

        Spacer(Modifier.height(HaloTheme.spacings.m4))
        PlaceholderBox(modifier = Modifier.fillMaxWidth().height(HaloTheme.spacings.m8))
    }
}

@Composable
fun PlaceholderBox(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a height it sets, such as 28.dp, wins over this m8
    // height, which applies only when the caller sets none.
    Box(
        modifier.height(HaloTheme.spacings.m8).placeholder(visible = true)
    )
}


@Preview
@Composable
private fun Preview() {
    HaloTheme {
        // The surface background shows the placeholders against the theme colour in the preview.
        Column(
            Modifier
                .background(HaloTheme.colors.surface)
        ) {
            SupportRequestDetailedPlaceholder()
        }
    }
}

private const val HALF = 0.5f
