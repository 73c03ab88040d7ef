package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.DetectedBarcode

/**
 * Always applies fillMaxSize to the given modifier and passes DetectorOverlay an empty lambda;
 * enabled defaults to false.
 */
@Composable
fun BarcodesDetectorOverlay(
    detectedBarcodes: SnapshotStateList<UiDetectedObject<DetectedBarcode>>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) = DetectorOverlay(
    detectedBarcodes,
    modifier.fillMaxSize(),
    {
    },
    enabled
)
