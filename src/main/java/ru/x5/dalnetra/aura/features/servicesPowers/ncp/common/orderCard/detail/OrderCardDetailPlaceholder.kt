package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Only the Compose preview tooling calls this, hence the unused suppression; HaloTheme supplies
 * the theme it renders with.
 */
@Suppress("unused")
@Preview
@Composable
private fun OrderDetailsCardPlaceholderPreview() {
    HaloTheme {
        OrderDetailsCardPlaceholder(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
