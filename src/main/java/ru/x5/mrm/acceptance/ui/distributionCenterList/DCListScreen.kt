package ru.x5.mrm.acceptance.ui.distributionCenterList

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme

/**
 * Design-time preview of DCListScreen with default arguments inside AppTheme.
 */
@Composable
@Preview
private fun DCListScreenPreview() {
    AppTheme(true) {
        DCListScreen()
    }
}
