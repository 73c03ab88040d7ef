/*
 * Sealed set of one-off effects for the default scanner screen, each tagged by a marker interface
 * as a navigation route or a modal bottom sheet.
 */
package ru.x5.una.features.scan.defaultScanner.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.ModalBottomSheetUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult

sealed class DefaultScannerUiEffect : BaseScreenUiEffect {
    data object Back : DefaultScannerUiEffect(), RouteUiEffect
    data object SystemSettings : DefaultScannerUiEffect(), RouteUiEffect
    data object ManualEnter : DefaultScannerUiEffect(), ModalBottomSheetUiEffect
    /**
     * Carries no route or bottom-sheet marker, only the base effect type.
     */
    data object LimitPanel : DefaultScannerUiEffect()
    class Result(val screenResult: DefaultScannerScreenResult) : DefaultScannerUiEffect(), RouteUiEffect
}
