package ru.x5.una.kmp.features.scanner.presentation.camera.overlay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode

@Composable
fun BarcodesDetectorOverlay(
    detectedBarcodes: SnapshotStateList<UiDetectedObject<DetectedBarcode>>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    // Disabled by default here, unlike DetectorOverlay, and fillMaxSize is appended, so the
    // overlay always covers its parent's full area.
    DetectorOverlay(
        detectedObjects = detectedBarcodes,
        modifier = modifier.fillMaxSize(),
        drawObject = detectedObjectDrawer,
        enabled = enabled
    )
}
