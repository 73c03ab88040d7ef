/*
 * Preview lambdas that each build a fresh preview view model, read its current UI state and render
 * one of the first three bags through BagToObtainItem, each numbered 1.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.component

import androidx.compose.runtime.Composable
import ru.x5.mrm.fivepost.ui.obtainBags.FivePostObtainBagsViewModelPreview

/**
 * Index 0 needs at least one bag in the preview state, or this throws IndexOutOfBoundsException.
 */
internal val previewFirstBag: @Composable () -> Unit = {
    val firstBag =
        FivePostObtainBagsViewModelPreview().uiState
            .value
            .bags[0]

    BagToObtainItem(
        bag = firstBag,
        number = 1,
        indicationColor = null,
    )
}

/**
 * Only this preview passes the state's indication colour; the other two pass null.
 */
internal val previewSecondBag: @Composable () -> Unit = {
    val state = FivePostObtainBagsViewModelPreview().uiState.value
    val secondBag = state
        .bags[1]

    BagToObtainItem(
        bag = secondBag,
        number = 1,
        indicationColor = state.indicationColor,
    )
}

/**
 * Index 2 needs at least three bags in the preview state.
 */
internal val previewThirdBag: @Composable () -> Unit = {
    val thirdBag =
        FivePostObtainBagsViewModelPreview().uiState
            .value
            .bags[2]

    BagToObtainItem(
        bag = thirdBag,
        number = 1,
        indicationColor = null,
    )
}
