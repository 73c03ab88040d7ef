/*
 * Lists every input the home screen reacts to as a sealed BaseUiEvent hierarchy, so a when over it
 * can be exhaustive. Init and the taps are data objects with no payload, while catalog results and
 * barcode scans carry their data.
 */
package ru.x5.una.features.home.presentation.v2.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

sealed interface HomeV2UiEvent : BaseUiEvent {
    data object Init : HomeV2UiEvent
    data object SystemSettingsClick : HomeV2UiEvent
    data object MainClick : HomeV2UiEvent
    data object ScannerClick : HomeV2UiEvent
    data object StatisticsClick : HomeV2UiEvent
    data object RequestsButtonClick : HomeV2UiEvent
    data object PrintQueueClick : HomeV2UiEvent
    data object OpenWrsApp : HomeV2UiEvent
    data object OpenWrsWeb : HomeV2UiEvent
    data object NotificationsPermissionNotGranted : HomeV2UiEvent
    /**
     * Unlike the other payload cases, this is a data class, so two instances compare equal when
     * their theme and level lists match.
     */
    data class SupportRequestsCatalogResult(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>,
    ) : HomeV2UiEvent
    class SupportRequestsCatalog(val catalog: UiSupportRequestsCatalogLevel) : HomeV2UiEvent
    data object OpenMySupportRequests : HomeV2UiEvent
    class BarcodeScan(val barcode: UiDetectedBarcode) : HomeV2UiEvent
}
