package ru.x5.una.kmp.features.expirationDates.presentstion.components.productList

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.ExpirationDateProductRoute
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.pagination.ui.model.PagingUiState
import ru.x5.una.kmp.ui.utils.error.UiError

/**
 * Screen contract: the component takes Intent, exposes State, emits UiEffect and navigates through
 * ExpirationDateProductRoute.
 */
interface ExpirationDateProductListComponent :
    BaseScreenComponent<ExpirationDateProductListComponent.Intent,
            ExpirationDateProductListComponent.State,
            ExpirationDateProductListComponent.UiEffect,
            ExpirationDateProductRoute> {

    /**
     * Declared as var, so implementations must allow reassignment from outside; null until the
     * merchants are loaded or assigned.
     */
    var merchantsIds: List<MerchantId>?

    /**
     * pagingUiState has no default, so every State must be built with a paging state; the other
     * fields default to a screen with no error, no loading and no merchant filter.
     */
    data class State(
        val isError: Boolean = false,
        val isScreenLoading: Boolean = false,
        val selectedMerchantIds: List<MerchantId> = emptyList(),
        val pagingUiState: PagingUiState<ProductItem>,
        val screenError: UiError? = null,
    ) : BaseUiState

    sealed interface Intent : BaseUiIntent {
        /**
         * barcodes is nullable, so handlers must cope with a scan that yields no barcode.
         */
        data class ScanResult(
            val barcodes: UiBarcode?,
            val fromHardwareScanner: Boolean,
        ) : Intent
        data class ProductClick(val product: Product) : Intent
        data object BackClick : Intent
        data object ScannerClick : Intent
        data class FilterClick(val merchantIds: List<MerchantId>) : Intent
        object WriteOffResult : Intent
        object LoadMore : Intent

        /** The row's discount switch turned on or off. */
        data class DiscountClick(val item: ProductItem, val isChecked: Boolean) : Intent
    }

    sealed interface UiEffect : BaseUiEffect

    /**
     * A row of the list: the product, and the quantity put on discount while its discount switch is on (null when off).
     */
    data class ProductItem(
        val product: Product,
        val discountValue: Double? = null,
    ) {
        /** The label the row shows: the action of the product's first batch that has one. */
        val action: ShelfLifeAction?
            get() = product.shelflifeBatch?.firstNotNullOfOrNull { it.action }
    }
}
