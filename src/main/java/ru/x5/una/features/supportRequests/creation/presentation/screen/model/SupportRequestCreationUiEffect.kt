/*
 * Lists the one-off effects the creation screen model emits: two kinds of bottom sheet for picking
 * field values, and routes for leaving, choosing a file, taking a photo, reopening the catalog,
 * opening a file, showing the photo gallery and entering a phone number.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.ModalBottomSheetUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

public sealed interface SupportRequestCreationUiEffect : BaseScreenUiEffect {
    /**
     * values and substitutionValues are parallel lists; the model fills title with the field name
     * and selectedValue with the current choice.
     */
    public class FieldSelectBottomSheet(
        val fieldId: Int,
        val title: String?,
        val values: List<String>,
        val substitutionValues: List<String>,
        val selectedValue: String?
    ) : SupportRequestCreationUiEffect, ModalBottomSheetUiEffect

    public class FieldSelectApiIntegrationHrBottomSheet(
        val fieldId: Int,
        val value: String?
    ) : SupportRequestCreationUiEffect, ModalBottomSheetUiEffect

    public data object Back : SupportRequestCreationUiEffect, RouteUiEffect

    public data object ChooseFile : SupportRequestCreationUiEffect, RouteUiEffect

    public data object TakePhoto : SupportRequestCreationUiEffect, RouteUiEffect

    public class CatalogLevel(
        val catalogLevels: List<UiSupportRequestsCatalogLevel>,
        val theme: UiSupportRequestsCatalogTheme
    ) : SupportRequestCreationUiEffect, RouteUiEffect

    public class OpenFile(val path: String, val mimeType: String) : SupportRequestCreationUiEffect, RouteUiEffect

    public class Gallery(val photos: List<String>, val photoIndex: Int) : SupportRequestCreationUiEffect, RouteUiEffect

    /**
     * currentPhoneNumber stays null when adding a number and carries the existing additional
     * number when editing.
     */
    public class EnterPhoneNumber(
        val title: String,
        val currentPhoneNumber: String? = null
    ) : SupportRequestCreationUiEffect, RouteUiEffect
}
