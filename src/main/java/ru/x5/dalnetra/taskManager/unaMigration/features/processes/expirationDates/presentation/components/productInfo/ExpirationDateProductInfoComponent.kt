/*
 * Declares the contract of an MVI screen component that shows product information: its state, the
 * intents it accepts, its effect type and the routes it can navigate to. The interface passes
 * these four nested types as the type arguments of ScreenMviComponent, so an implementation takes
 * Intent values, publishes State and emits Route values for navigation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

@Deprecated("")
interface ExpirationDateProductInfoComponent :
    ScreenMviComponent<ExpirationDateProductInfoComponent.Intent, ExpirationDateProductInfoComponent.State, ExpirationDateProductInfoComponent.Effect, ExpirationDateProductInfoComponent.Route> {

    /**
     * Defaults to Loading product data with no write-off in progress, so a freshly created state
     * starts out loading.
     */
    data class State(
        val uiProductInfoState: ProductInfoDataState<UiProductInfo> = ProductInfoDataState.Loading,
        val isWriteOffLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object HistoryButtonClick : Intent
        data class ProductStackMarkdownClick(
            val auraToUnaMarkdownNavigationData: AuraToUnaMarkdownNavigationData,
        ) : Intent

        data object MarkdownResult : Intent

        /**
         * Carries both the product info and the chosen stack in one intent.
         */
        data class ProductStackWriteOffClick(
            val info: UiProductInfo,
            val stack: UiExpirationDateProductStack,
        ) : Intent

        data object WriteOffResult : Intent

        data object ProductStackMarkingCheckClick : Intent
        /**
         * The barcode is nullable, so handlers of this intent must cover the case where no barcode
         * is present.
         */
        data class MarkingCheckScanResult(val barcodes: UiBarcode?) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data class WriteOff(val data: WriteOffDocumentPositionScreenData) : Route

        /**
         * plu is nullable here, unlike in History, so this route can carry no value.
         */
        data class BackWithResult(val plu: String?) : Route

        data class History(val plu: String) : Route

        data class Markdown(val auraToUnaMarkdownNavigationData: AuraToUnaMarkdownNavigationData) :
            Route

        /**
         * Only netWeight may be null; dataMatrix and merchandiseGroupName are always required.
         */
        data class MarkingCheck(
            val dataMatrix: String,
            val merchandiseGroupName: String,
            val netWeight: Float?,
        ) : Route

        data object Scanner : Route
    }
}
