/*
 * Holds the home screen state, which is only the selected screen, defaulting to MAIN.
 */
package ru.x5.una.features.home.presentation.v2.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.home.presentation.v2.HomeV2ScreenItems

data class HomeV2UiState(
    val currentScreen: HomeV2ScreenItems = HomeV2ScreenItems.MAIN,
) : BaseUiState
