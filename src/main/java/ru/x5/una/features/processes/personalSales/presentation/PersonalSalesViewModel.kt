/*
 * Screen logic for a personal sales list. It loads sales from the repository, adds a sale from a
 * scanned barcode, and deletes a sale after the user confirms a dialog. UI events arrive through
 * handleUiEvent, and each action that needs the repository runs in its own launched coroutine.
 * Success paths update the private sales list first and then rebuild SalesListState.Loaded from it
 * through PersonalSaleUiMapper, so the screen always shows that in-memory copy. isLoading covers
 * scan and delete work, and highlightedSaleId marks a newly added sale until the view sends
 * HighlightEnd.
 */
package ru.x5.una.features.processes.personalsales.presentation

import android.content.Context
import java.text.DecimalFormat
import java.util.UUID
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ConfirmationDialogUiEffect
import ru.x5.una.base.ui.screen.SimpleDialogUiEffect
import ru.x5.una.features.processes.personalSales.presentation.R
import ru.x5.una.features.processes.personalsales.domain.model.PersonalSale
import ru.x5.una.features.processes.personalsales.domain.repository.PersonalSalesRepository
import ru.x5.una.features.processes.personalsales.domain.useCases.AddPersonalSaleUseCase
import ru.x5.una.features.processes.personalsales.presentation.mapper.PersonalSaleUiMapper
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesEffect
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesEvent
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesState
import ru.x5.una.features.processes.personalsales.presentation.model.SalesListState
import ru.x5.una.features.products.common.domain.model.ProductUnit
import ru.x5.una.features.products.common.ui.string
import ru.x5.una.ui.utils.error.UiError
import ru.x5.una.utils.text.quantityFormatter
import ru.x5.una.utils.text.weightFormatter

internal class PersonalSalesViewModel(
    private val repository: PersonalSalesRepository
) : BaseScreenViewModel<PersonalSalesState, PersonalSalesEvent, PersonalSalesEffect>(PersonalSalesState()),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PERSONAL_SALES) {

    private val addPersonalSaleUseCase = scope.get<AddPersonalSaleUseCase>()
    private val appContext = scope.get<Context>()

    /**
     * In-memory copy of the listed sales, newest first. A fetch replaces it wholesale, an add puts
     * the new sale in front, and a delete filters one sale out.
     */
    private var sales: List<PersonalSale> = emptyList()

    override fun handleUiEvent(uiEvent: PersonalSalesEvent) {
        when (uiEvent) {
            // Screen opening is logged before the first load starts.
            PersonalSalesEvent.Init -> {
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
                fetchSales()
            }

            // Retry reloads along the same path as Init but posts no analytics event.
            PersonalSalesEvent.RetryClick -> fetchSales()

            PersonalSalesEvent.BackClick -> postUiEffect(PersonalSalesEffect.Back)

            PersonalSalesEvent.ScanClick -> {
                postAnalyticsEvent(PersonalSalesAnalyticsEvents.SCAN_CLICK.eventName)
                postUiEffect(PersonalSalesEffect.Scan)
            }

            is PersonalSalesEvent.BarcodeScan -> onBarcodeScan(uiEvent)

            is PersonalSalesEvent.SaleDeleteClick -> onSaleDeleteClick(uiEvent)

            // The view sends this when the highlight on the newly added row is finished, which
            // unmarks the row.
            PersonalSalesEvent.HighlightEnd -> {
                postUiState { it.copy(highlightedSaleId = null) }
            }
        }
    }

    private fun onBarcodeScan(uiEvent: PersonalSalesEvent.BarcodeScan) {
        // The scan is logged before the lookup, so it is counted even when the product is not
        // found or the request fails.
        postAnalyticsEvent(PersonalSalesAnalyticsEvents.PRODUCT_SCAN.eventName)

        launch {
            postUiState { it.copy(isLoading = true) }
            runCatching {
                val product = repository.fetchProduct(uiEvent.barcode.value)
                // A null product means the barcode is unknown. Loading is cleared here because
                // return@launch leaves the coroutine before handleError or onSuccess can run.
                if (product == null) {
                    postUiState { it.copy(isLoading = false) }
                    return@launch postDialogUiEffect(
                        SimpleDialogUiEffect(
                            description = appContext.getString(R.string.personsal_sales__product_not_found_gk)
                        )
                    )
                }
                // Each scan passes a new random id. The sale this call returns is the value that
                // onSuccess receives.
                addPersonalSaleUseCase(UUID.randomUUID().toString(), product)
            }.handleError { handledError ->
                showHandledError(handledError)
                postUiState { it.copy(isLoading = false) }
            }.onSuccess {
                // A sale already in the list is not added again
                val isNew = sales.none { sale -> sale.id == it.id }
                // When the sale is already listed, only the loading flag is cleared.
                if (isNew) {
                    // The new sale goes to the front: with [A, B] and new C the list becomes [C,
                    // A, B], and C is highlighted.
                    sales = listOf(it) + sales
                    postUiState { state ->
                        state.copy(
                            salesListState = SalesListState.Loaded(sales.map(PersonalSaleUiMapper)),
                            highlightedSaleId = it.id,
                            isLoading = false
                        )
                    }
                } else {
                    postUiState { state -> state.copy(isLoading = false) }
                }
            }
        }
    }

    private fun onSaleDeleteClick(uiEvent: PersonalSalesEvent.SaleDeleteClick) {
        postAnalyticsEvent(PersonalSalesAnalyticsEvents.DELETE_CLICK.eventName)

        // The clicked id must be present in sales, because first throws when no element matches.
        val saleForDeletion = sales.first { it.id == uiEvent.saleId }
        val title = appContext.getString(R.string.personsal_sales__you_sure)
        val message = buildString {
            // Sales measured in KG use the weight formatter, and every other unit uses the
            // quantity formatter.
            val formatter: DecimalFormat =
                if (saleForDeletion.unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
            // The message has four lines: the removal notice, the product name, the PLU line, and
            // the count followed by the unit label.
            append(appContext.getString(R.string.personsal_sales__product_will_be_removed_from_sales_list))
            append("\n")
            append(saleForDeletion.productName + "\n")
            append(appContext.getString(R.string.personsal_sales__plu_value, saleForDeletion.plu) + "\n")
            append(formatter.format(saleForDeletion.count) + " " + saleForDeletion.unit.string(appContext))
        }
        val positiveButtonText = appContext.getString(R.string.personsal_sales__delete)
        val negativeButtonText = appContext.getString(R.string.personsal_sales__cancel)
        // Nothing is deleted yet. Only the confirm action calls deleteSale with the captured id,
        // and cancelling leaves the list unchanged.
        postDialogUiEffect(
            ConfirmationDialogUiEffect(
                title = title,
                description = message,
                confirmButtonText = positiveButtonText,
                cancelButtonText = negativeButtonText,
                confirmButtonAction = { deleteSale(saleForDeletion.id) }
            )
        )
    }

    private fun fetchSales() {
        launch {
            // Any loaded list is replaced by the Loading state while the fetch runs.
            postUiState { it.copy(salesListState = SalesListState.Loading) }
            // On failure the list state becomes Error, with the handled error's message as the
            // description, and sales keeps its previous contents.
            runCatching { repository.fetchSales() }.handleError { handledError ->
                val error = UiError(
                    title = appContext.getString(R.string.personsal_sales__failed_to_load_sales),
                    description = handledError.message,
                    id = handledError.id
                )
                // id carries the handled error's id.
                postUiState { it.copy(salesListState = SalesListState.Error(error)) }
            }.onSuccess {
                // The cache is replaced before the state is built. isLoading is cleared as well,
                // so a reload cannot leave an earlier loading flag showing.
                sales = it
                postUiState { state ->
                    state.copy(
                        salesListState = SalesListState.Loaded(it.map(PersonalSaleUiMapper)),
                        isLoading = false
                    )
                }
            }
        }
    }

    private fun deleteSale(saleId: String) {
        launch {
            // A delete shows loading rather than the list Loading state, so the current rows stay
            // visible.
            postUiState { it.copy(isLoading = true) }
            // On failure the error is shown and sales is left untouched, so the row remains
            // listed.
            runCatching { repository.deleteSale(saleId) }.handleError { handledError ->
                showHandledError(handledError)
                postUiState { it.copy(isLoading = false) }
            }.onSuccess {
                // The sale leaves the cache only after the repository delete succeeds, and every
                // entry with that id is removed.
                sales = sales.filterNot { it.id == saleId }
                postUiState { state ->
                    state.copy(
                        salesListState = SalesListState.Loaded(sales.map(PersonalSaleUiMapper)),
                        isLoading = false
                    )
                }
            }
        }
    }
}
