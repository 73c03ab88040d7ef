/*
 * Defines the MVI contract for a product expiration-date info screen: the state it shows, the
 * intents it accepts and the routes it can navigate to. Intents come in from the UI and from
 * scanners, the component updates State, and navigation leaves through Route values.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiProductInfo
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode

interface ExpirationDateProductInfoComponent :
    BaseScreenComponent<ExpirationDateProductInfoComponent.Intent, ExpirationDateProductInfoComponent.State, ExpirationDateProductInfoComponent.Effect, ExpirationDateProductInfoComponent.Route> {

    /**
     * Starts in Loading with no write-off running; isWriteOffLoading is kept apart from the
     * product info state, so write-off progress can change while the info stays loaded.
     */
    data class State(
        val uiProductInfoState: ProductInfoDataState<UiProductInfo> = ProductInfoDataState.Loading,
        val isWriteOffLoading: Boolean = false
    ) : BaseUiState

    sealed interface Intent : BaseUiIntent {
        data object BackClick : Intent
        data object HistoryButtonClick : Intent
        data object ProductStackMarkingCheckClick : Intent
        /**
         * Carries ready-made navigation data, while the write-off intent carries the product info
         * together with the chosen stack.
         */
        data class ProductStackMarkdownClick(
            val kmpToUnaMarkdownNavigationData: KmpToUnaMarkdownNavigationData
        ) : Intent
        data class ProductStackWriteOffClick(
            val info: UiProductInfo,
            val stack: UiExpirationDateProductStack
        ) : Intent
        /**
         * The barcode is nullable, so a scan result can arrive without one; HardwareScanResult has
         * the same shape.
         */
        data class MarkingCheckScanResult(
            val barcodes: UiBarcode?
        ) : Intent
        data class HardwareScanResult(
            val barcodes: UiBarcode?
        ) : Intent
        /**
         * Neither result intent has a payload; each only reports that the write-off or markdown
         * flow returned.
         */
        data object WriteOffResult : Intent
        data object MarkdownResult : Intent
    }

    sealed interface Route : BaseRoute {
        data class History(val plu: String) : Route

        /**
         * netWeight is nullable, so the marking check can be opened without a weight.
         */
        data class MarkingCheck(
            val dataMatrix: String,
            val merchandiseGroupName: String,
            val netWeight: Float?
        ) : Route

        data class WriteOff(val data: WriteOffDocumentPositionScreenData) : Route

        data class Markdown(val kmpToUnaMarkdownNavigationData: KmpToUnaMarkdownNavigationData) : Route

        data object Scanner : Route
        data object Back : Route
    }

    sealed interface Effect : BaseUiEffect
}
