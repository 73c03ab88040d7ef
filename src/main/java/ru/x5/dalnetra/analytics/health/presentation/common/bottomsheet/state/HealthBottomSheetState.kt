/*
 * Shared contract for bottom sheet state: the sheet's type plus its loading, error and visibility
 * flags.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.BottomSheetType

interface HealthBottomSheetState {
    val type: BottomSheetType
    val isLoading: Boolean
    val isError: Boolean
    val isVisible: Boolean
}
