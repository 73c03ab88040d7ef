package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Placeholder skeleton shown while the counting content is loading; emitted into the caller's layout.
@Composable
private fun LoadingContent() {
    ProductNameTextPlaceholder()
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    PLUTextPlaceholder()
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split each row in half, so the two placeholders in a row always get the
        // same width.
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
    }
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
        ValueDescriptionTextPlaceholder(Modifier.weight(1f))
    }
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    InputRowTextPlaceholder()
    Spacer(Modifier.height(HaloTheme.spacings.m8))
    BottomBarTextPlaceholder()
}

@Composable
private fun ProductNameTextPlaceholder() {
    // The titleLarge style sets this placeholder's line height, while fillMaxWidth stretches it
    // across the parent.
    Text(
        "",
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(true),
        style = HaloTheme.typography.titleLarge
    )
}

@Composable
private fun PLUTextPlaceholder() {
    // This placeholder has no fillMaxWidth, so its width follows the measured text in the
    // bodyMedium style.
    Text(
        "PLU: \u2022\u2022\u2022\u2022\u2022\u2022\u2022",
        modifier = Modifier
            .placeholder(true),
        style = HaloTheme.typography.bodyMedium
    )
}
