package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestCreationUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiState

/**
 * Parcelize writes theme and catalogLevels into the saved state, so both types must stay
 * parcelable for this screen to be restored.
 */
@Parcelize
class SupportRequestCreationScreen(
    private val theme: UiSupportRequestsCatalogTheme,
    private val catalogLevels: List<UiSupportRequestsCatalogLevel>,
) : ScreenMVI() {
    /**
     * Without a key, the instance is looked up by class in the current ViewModelStoreOwner, so
     * recompositions reuse it and screens under one owner share it.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            SupportRequestsCreationUiState,
            SupportRequestsCreationUiEvent,
            SupportRequestCreationUiEffect,
            > = viewModel<SupportRequestCreationViewModel>()
}
