/*
 * Renders a floating action button filled with the theme accent color that shows a white
 * barcode-scan icon; the caller supplies the click action.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
fun ScanButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        containerColor = AppTheme.colors.accent,
    ) {
        Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.iconWhite)
    }
}

@Preview
@Composable
fun ScanButtonPreview() {
    // The preview wraps the button in AppTheme for its colors and icons, and passes an empty click
    // handler.
    AppTheme {
        ScanButton(onClick = {})
    }
}
