/*
 * A parcelable screen that keeps a catalog theme and its list of levels and draws the
 * support-request creation content for each given MVI state.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.parcelize.Parcelize
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

// Parcelled as the theme followed by the size and items of the catalog levels.
@Parcelize
class SupportRequestCreationScreen(
    private val theme: UiSupportRequestsCatalogTheme,
    private val catalogLevels: List<UiSupportRequestsCatalogLevel>,
) : ScreenMVI() {

    /**
     * Passing the State holder rather than its value leaves the read to
     * SupportRequestCreationContent.
     */
    @Composable
    override fun Content(uiState: State<SupportRequestCreationScreenState>) {
        // Theme and levels are fixed when the screen is built; only uiState changes between calls.
        SupportRequestCreationContent(
            uiState = uiState,
            theme = theme,
            catalogLevels = catalogLevels,
        )
    }
}
