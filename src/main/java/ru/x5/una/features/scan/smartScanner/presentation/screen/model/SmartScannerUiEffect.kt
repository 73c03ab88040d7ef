/*
 * Defines the one-shot effects the smart scanner screen can emit: going back, opening system
 * settings, opening manual entry, or routing a scanned value to one of three checks.
 */
package ru.x5.una.features.scan.smartScanner.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.ModalBottomSheetUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed class SmartScannerUiEffect : BaseScreenUiEffect {

    data object Back : SmartScannerUiEffect(), RouteUiEffect

    data object SystemSettings : SmartScannerUiEffect(), RouteUiEffect

    /**
     * This is the only effect that is a ModalBottomSheetUiEffect; every other one is a
     * RouteUiEffect.
     */
    data object ManualEnter : SmartScannerUiEffect(), ModalBottomSheetUiEffect

    class CheckProduct(val value: String) : SmartScannerUiEffect(), RouteUiEffect

    class CheckInternalMarking(val value: String) : SmartScannerUiEffect(), RouteUiEffect

    class CheckExternalMarking(val value: String) : SmartScannerUiEffect(), RouteUiEffect
}
