/*
 * Defines the contract of an MVI screen component that shows a paged list of products in the
 * expiration-dates process and navigates through ExpirationDateProductRoute. The UI sends Intent
 * values, and the component exposes State for rendering. Effect has no subtypes here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.ExpirationDateProductRoute

@Deprecated("")
interface ExpirationDateProductListComponent :
    ScreenMviComponent<ExpirationDateProductListComponent.Intent, ExpirationDateProductListComponent.State, ExpirationDateProductListComponent.Effect, ExpirationDateProductRoute> {

    /**
     * User actions and results coming back from other screens. The plain objects PullToRefresh,
     * LoadMore and WriteOffResult are not data objects, so their toString is the default class
     * name with a hash.
     */
    sealed interface Intent : UiIntent {
        data object ScannerClick : Intent
        data object BackClick : Intent
        object PullToRefresh : Intent
        object LoadMore : Intent
        object WriteOffResult : Intent

        /**
         * Carries the merchant id list with its selection flags. filterSelectedCodes reduces such
         * a list to codes.
         */
        data class FilterClick(val merchantIds: List<MerchantIdUI>) : Intent
        /**
         * barcodes is nullable, so a handler must cope with a scan that yields no barcode.
         * fromHardwareScanner records where the scan came from.
         */
        data class ScanResult(
            val barcodes: UiBarcode?,
            val fromHardwareScanner: Boolean
        ) : Intent

        data class FilterResult(val merchantIds: List<MerchantIdUI>) : Intent
        data class ProductInfoResult(val plu: String?) : Intent
        /**
         * Because this is a data class, equality also compares the onResult lambda through its
         * equals.
         */
        data class ProductClick(
            val product: Product,
            val onResult: (String) -> Unit,
        ) : Intent
    }

    sealed interface Effect : UiEffect {}

    /**
     * pagingUiState is the only field without a default, so every State must be built with one.
     * Everything else starts as not loading, not refreshing, no error and no selection.
     */
    data class State(
        val isError: Boolean = false,
        val isScreenLoading: Boolean = false,
        val selectedMerchantIds: List<MerchantIdUI> = emptyList(),
        val pagingUiState: PagingUiState<ProductItem>,
        val screenError: UiError? = null,
        val pullRefreshing: Boolean = false,
    ) : UiState

    /**
     * Wraps a Product as the item type of the paged list.
     */
    data class ProductItem(
        val product: Product,
    )
}
