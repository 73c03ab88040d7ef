/*
 * Declares the MVI contract for the QR-code link scanner screen. The view sends Intent values for
 * back presses, detected barcodes, scan errors, retry, dialog dismissal and the info icon, and
 * renders State. The implementation answers through Route for navigation and through
 * bottomSheetSlot for the introduce-information sheet.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model.UiLinkQrCodeResultDialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface LinkQrCodeScannerComponent : BaseScreenComponent<LinkQrCodeScannerComponent.Intent, LinkQrCodeScannerComponent.State, LinkQrCodeScannerComponent.Effect, LinkQrCodeScannerComponent.Route> {

    /**
     * ChildSlot holds at most one child, so only one bottom sheet can be shown at a time, and the
     * slot is empty when none is open.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * The defaults give the initial screen: scanner on, not loading, no result dialog, and no
     * linked-code count yet.
     */
    data class State(
        val isScannerEnabled: Boolean = true,
        val isLoading: Boolean = false,
        val linkQrCodeDialogResult: UiLinkQrCodeResultDialog? = null,
        val linkedQrCodesCount: Int? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object OnBackClick : Intent

        data class OnDetectedBarcodes(val barcodes: List<UiBarcode>) : Intent

        data class OnScanningError(val error: Throwable) : Intent

        data object OnLinkRetryClick : Intent

        data object OnDismissDialog : Intent

        data object OnInformationalIconClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Each variant wraps the child component that the view renders inside bottomSheetSlot.
     */
    sealed interface BottomSheetChild {
        class OrangeIntroduceInformation(
            val component: OrangeIntroduceInformationBottomSheetComponent
        ) : BottomSheetChild
    }
}
