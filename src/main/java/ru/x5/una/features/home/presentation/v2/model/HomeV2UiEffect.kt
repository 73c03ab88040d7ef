/*
 * Defines the closed set of one-shot effects that the home screen can emit, each a
 * BaseScreenUiEffect. Cases without a payload are singleton data objects. Cases that carry a
 * theme, catalog levels, a scanned value or a path are classes, built anew for each emission.
 */
package ru.x5.una.features.home.presentation.v2.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

sealed interface HomeV2UiEffect : BaseScreenUiEffect {
    data object Scanner : HomeV2UiEffect
    data object Onboarding : HomeV2UiEffect
    data object SystemSetting : HomeV2UiEffect
    data object NeedNotificationPermissionDialog : HomeV2UiEffect
    /**
     * This is a plain class, not a data class, so equality is by identity: two emissions with the
     * same theme and levels are distinct values.
     */
    class SupportRequestsCreation(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>,
    ) : HomeV2UiEffect
    class SupportRequestsCatalog(val catalog: UiSupportRequestsCatalogLevel) : HomeV2UiEffect
    data object SupportRequestTypeChooser : HomeV2UiEffect
    data object OpenMySupportRequest : HomeV2UiEffect
    class CheckProduct(val value: String) : HomeV2UiEffect
    class CheckExternalMarking(val value: String) : HomeV2UiEffect
    class CheckInternalMarking(val value: String) : HomeV2UiEffect
    data object PrintQueue : HomeV2UiEffect
    data object WrsApp : HomeV2UiEffect
    class WrsWeb(val path: String) : HomeV2UiEffect
}
