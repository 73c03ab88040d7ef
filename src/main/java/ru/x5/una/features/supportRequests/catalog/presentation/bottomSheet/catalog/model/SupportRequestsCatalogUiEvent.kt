/*
 * Lists the inputs the catalog bottom sheet reacts to: starting with an optional theme and a level
 * list, going back, picking a field, changing the theme search text, and choosing a catalog level.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

sealed interface SupportRequestsCatalogUiEvent : BaseUiEvent {
    /**
     * The theme may be null, so Init can arrive with only the level list filled in.
     */
    class Init(
        val theme: UiSupportRequestsCatalogTheme?,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>
    ) : SupportRequestsCatalogUiEvent

    data object Back : SupportRequestsCatalogUiEvent
    class FieldSelected(val field: UISupportRequestCatalogField) : SupportRequestsCatalogUiEvent
    class ThemeSearchQueryChanged(val query: String) : SupportRequestsCatalogUiEvent
    /**
     * The level is nullable, so this event can also arrive with no level at all.
     */
    class CatalogLevelSelected(val catalogLevel: UiSupportRequestsCatalogLevel?) : SupportRequestsCatalogUiEvent
}
