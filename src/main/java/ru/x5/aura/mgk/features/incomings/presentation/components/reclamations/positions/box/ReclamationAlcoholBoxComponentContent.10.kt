package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Bottom bar of the preview screen, with no-op actions.
@Composable
private fun previewBottomBar(
    mockState: ReclamationAlcoholBoxComponent.State,
) {
    BottomBar(
        mockState,
        {},
        {},
        {},
        false,
    )
}

// Body of the preview screen: the main content inside the scaffold padding.
@Composable
private fun previewScreenBody(
    mockState: ReclamationAlcoholBoxComponent.State,
    paddingValues: PaddingValues,
) {
    // Padding is applied after fillMaxSize, so the content fills the space left inside the
    // scaffold insets.
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        // The picture loader returns an empty byte array, so no image data is supplied. remember
        // keeps one lambda instance across recompositions.
        MainContent(
            state = mockState,
            loadPicture = remember { suspend { ByteArray(0) } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
