/*
 * Drives the local inventory edit screen: it routes UI events to handlers, keeps the product lists
 * that arrive from the interactor's paged stream, and turns results into UI state, dialogs and
 * navigation. Init subscribes to categories and products and then asks for the first page; the
 * stream's Success emissions are the only place where products, editedProducts and
 * originalProducts are replaced. A local edit changes currentStock on a shared object in
 * editedProducts, and comparing editedProducts with originalProducts decides whether back needs
 * confirmation and whether send must upload first. Interactor calls that change data set the
 * loading state around the call, report elapsed time to analytics on success and rethrow failures
 * with a retry action attached.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.analytics.MatomoEventActions
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.AppCustomException
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.adaptation.domain.GkProduct
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalInteractor
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditRouteEvent
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIState
import ru.x5.mrm.inventory.adaptation.ui.edit.model.ScannedProductAction
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter
import ru.x5.mrm.pagination.base.PagingLoadState

/**
 * Page size used for both the first load and each appended page.
 */
private const val PRODUCTS_PAGE_SIZE = 20

internal class InventoryLocalEditViewModel :
  BaseScreenViewModel<
      InventoryLocalEditUIEvent,
      InventoryLocalEditUIState,
      InventoryLocalEditRouteEvent,
      InventoryLocalEditStateManager
      >(TAG),
  AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.INVENTORY_ADAPTATION) {

  // Resolved from the scope on first use.
  private val interactor: InventoryLocalInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get()
  }

  // Kept so that resubscribing cancels the previous collector; otherwise collectors for the old
  // and the new filter would both keep writing the lists.
  private var productsSubscription: Job? = null
  // PLU of a product just added by a scan, kept until the product stream contains it; it is
  // cleared once the product is found.
  private var highlightProductPlu: String? = null

  private var categories = emptyList<Category>()
  // Copies of the unfiltered list as loaded, used as the baseline when detecting edits.
  private var originalProducts = emptyList<InventoryLocalProduct>()
  // Holds the same objects as products when no filter is active; stock changes mutate these
  // objects in place.
  private var editedProducts = emptyList<InventoryLocalProduct>()
  // The list currently shown, with edited instances put in place of freshly loaded ones.
  private var products = emptyList<InventoryLocalProduct>()
  private var filter = InventoryLocalFilter()

  override fun initStateManager(): InventoryLocalEditStateManager = scope.get()

  override fun handleUIEvent(event: InventoryLocalEditUIEvent) {
    when (event) {
      is InventoryLocalEditUIEvent.Init -> {
        postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        handleInit()
      }

      is InventoryLocalEditUIEvent.BackClick -> handleBackClick()
      is InventoryLocalEditUIEvent.FilterClick ->
        InventoryLocalEditRouteEvent.FilterScreen(filter)
          .let(::postRouteEvent)

      is InventoryLocalEditUIEvent.SendButtonClick -> handleSendClick()
      is InventoryLocalEditUIEvent.ScanButtonClick ->
        postRouteEvent(InventoryLocalEditRouteEvent.Scan)

      is InventoryLocalEditUIEvent.ScanResult -> handleScanResult(event)
      is InventoryLocalEditUIEvent.ProductCurrentStockChanged ->
        handleProductCurrentStockChanged(event)

      is InventoryLocalEditUIEvent.ProductDeleteClick -> handleProductDeleteClick(event)
      is InventoryLocalEditUIEvent.ProductPhotoClick -> handleProductPhotoClick(event)
      is InventoryLocalEditUIEvent.Clear -> handleClear()
      is InventoryLocalEditUIEvent.ApplyFilter -> handleApplyFilter(event)
      is InventoryLocalEditUIEvent.AppendProducts -> appendProducts()
      is InventoryLocalEditUIEvent.RetryLoadProducts -> refreshProducts()
      is InventoryLocalEditUIEvent.HighlightComplete -> {
        // Clearing the id once the screen reports the highlight as done keeps a later state post
        // from highlighting the product again.
        stateManager.updateHighlightProductId(null)
          .let(::postUiState)
      }
    }
  }

  // Subscribes first, then asks the interactor for the first page; that data reaches the screen
  // through the product stream, not through refreshProducts.
  private fun handleInit() {
    subscribeOnCategories()
    subscribeOnProducts()
    refreshProducts()
  }

  private fun handleApplyFilter(event: InventoryLocalEditUIEvent.ApplyFilter) {
    // An equal filter is ignored, so reapplying the same filter neither resubscribes nor reloads.
    if (filter != event.filter) {
      filter = event.filter
      postUiState(stateManager.updateFilterIsActive(filter.isNotEmpty))
      // The stream is requested with the filter value current at subscription time, so a new
      // filter needs a new subscription.
      subscribeOnProducts()
      refreshProducts()
    }
  }

  private fun subscribeOnProducts() {
    productsSubscription?.cancel()
    productsSubscription =
      launchWithError(
        onError = { throw it.addAction { subscribeOnProducts() } },
      ) {
        interactor
          .subscribeOnProductsPagingData(filter)
          .collect { pagingState ->
            // Для пустого списка и ошибки не переопределяем полученный список
            when (pagingState.event.loadState is PagingLoadState.Success) {
              true -> {
                // Edited instances replace incoming ones with the same id, so unsaved stock values
                // survive reloads and appended pages.
                products = updateProductsList(pagingState.items)
                // With a filter active, editedProducts and originalProducts keep the last
                // unfiltered list and only products is narrowed.
                if (filter.isEmpty) {
                  editedProducts = products
                  // The baseline gets data class copies of the raw items, so later in-place stock
                  // changes on edited objects do not reach it. Example: A loads with currentStock
                  // null and the user enters 5; the edited A holds 5, the baseline copy still
                  // holds null, and the lists now differ.
                  originalProducts =
                    pagingState.items.map { product -> product.copy() }
                }
                // The state is built from the merged list, and this call also resets the highlight
                // id to null before the pending highlight below is applied.
                postUiState(stateManager.update(pagingState.copy(items = products)))
                // A pending highlight is applied only once the added product appears, and the PLU
                // is then cleared so later emissions leave the highlight alone.
                highlightProductPlu?.let { plu ->
                  products.find { it.plu == plu }?.let { product ->
                    highlightProductPlu = null
                    stateManager.updateHighlightProductId(product.id)
                      .let(::postUiState)
                  }
                }
              }

              // Loading and error emissions are posted, but the local lists stay as they were.
              false -> postUiState(stateManager.update(pagingState))
            }
          }
      }
  }

  private fun refreshProducts() {
    launchWithError(onError = { throw it.addAction { refreshProducts() } }) {
      interactor.refreshProducts(pageSize = PRODUCTS_PAGE_SIZE)
    }
  }

  private fun appendProducts() {
    launchWithError(
      onError = { throw it.addAction { appendProducts() } },
    ) {
      interactor.appendProducts(pageSize = PRODUCTS_PAGE_SIZE)
    }
  }

  // Example: incoming [A, B] with editedProducts [A'] having the same id as A gives [A', B]. Each
  // item is matched by id with a linear search.
  fun updateProductsList(
    products: List<InventoryLocalProduct>,
  ): List<InventoryLocalProduct> =
    products.map { item ->
      this.editedProducts.find { item.id == it.id } ?: item
    }

  private fun subscribeOnCategories() {
    launch {
      interactor
        .subscribeOnCategories()
        .collect {
          // The categories field is replaced with each emitted list.
          categories = it
        }
    }
  }

  private fun handleBackClick() {
    // Data class list equality compares element by element, including currentStock, so any changed
    // stock value counts as unsaved.
    when (editedProducts != originalProducts) {
      true ->
        postUiMessage(
          UiMessage.ConfirmationDialog(
            title = stateManager.leaveLocalInventoryQuestion,
            message = stateManager.actionsWithProductNotSaved,
            positiveButtonText = stateManager.leave,
            positiveButtonCallback = {
              postRouteEvent(InventoryLocalEditRouteEvent.Back)
            },
            negativeButtonText = stateManager.stay,
          )
        )

      false -> postRouteEvent(InventoryLocalEditRouteEvent.Back)
    }
  }

  private fun handleScanResult(event: InventoryLocalEditUIEvent.ScanResult) {
    launchWithError(
      onError = {
        throw if (it is AppCustomException) it else it.addAction { handleScanResult(event) }
      },
    ) {
      // The finally block turns loading off even when the lookup or the add fails.
      try {
        postLoadingState(true)
        // Only the GK lookup is timed, and the time is reported only when the lookup returns.
        val startTime = System.currentTimeMillis()
        val gkProduct = interactor.getProductFromGk(event.scannedBarcode.value)
        postAnalyticsEvent(
          AnalyticsEvent.RequestTime(
            MatomoEventActions.GK_REQUEST.action,
            System.currentTimeMillis() - startTime
          )
        )

        // An added product and an existing one are both highlighted; for an added product the id
        // may not be known yet, as the comment in highlightProduct explains.
        when (val res = processScannedProducts(gkProduct)) {
          is ScannedProductAction.HighlightProduct -> highlightProduct(res.gkProduct)
          is ScannedProductAction.ProductAdded -> highlightProduct(res.gkProduct)

          is ScannedProductAction.ShowError -> postUiMessage(
            UiMessage.SimpleDialog(message = res.message),
          )
        }
      } finally {
        postLoadingState(false)
      }
    }
  }

  // Decides the scan outcome against editedProducts: a product with no PLU gives an error message,
  // a PLU not in the list is added through the interactor, and a PLU already in the list is only
  // highlighted.
  private suspend fun processScannedProducts(
    gkProduct: GkProduct
  ): ScannedProductAction {
    val inventoryProduct =
      editedProducts.find { it.plu == gkProduct.plu }

    return when {
      gkProduct.plu == null ->
        ScannedProductAction.ShowError(stateManager.productNotFoundGk)

      inventoryProduct == null -> {
        // Set before the add, so that when the stream later emits the new product,
        // subscribeOnProducts can highlight it.
        highlightProductPlu = gkProduct.plu
        val startTime = System.currentTimeMillis()
        interactor.addProduct(gkProduct)
        postAnalyticsEvent(
          AnalyticsEvent.RequestTime(
            MatomoEventActions.ADD_OR_UPDATE_REQUEST.action,
            System.currentTimeMillis() - startTime
          )
        )
        ScannedProductAction.ProductAdded(gkProduct)
      }

      else -> ScannedProductAction.HighlightProduct(gkProduct)
    }
  }

  private fun highlightProduct(gkProduct: GkProduct) {
    // The id comes from editedProducts. A product just added appears there only after the paging
    // stream emits it, until then the id is null; the stream then highlights it by
    // highlightProductPlu.
    val inventoryProduct = editedProducts.find { it.plu == gkProduct.plu }
    // A null id clears the highlight.
    stateManager.updateHighlightProductId(inventoryProduct?.id)
      .let(::postUiState)
  }

  private fun handleProductPhotoClick(event: InventoryLocalEditUIEvent.ProductPhotoClick) {
    // The index and the URL list both come from editedProducts, and products without a full-size
    // photo still take a slot, so the index points at the tapped product's photo.
    val index = editedProducts.indexOfFirst { it.plu == event.plu }
    val imageUrls = editedProducts.map { it.photos?.fullSize ?: "" }
    // A PLU that is not in the list opens nothing.
    if (index != -1) {
      InventoryLocalEditRouteEvent.Gallery(photos = imageUrls, photoIndex = index)
        .let(::postRouteEvent)
    }
  }

  private fun handleProductCurrentStockChanged(
    event: InventoryLocalEditUIEvent.ProductCurrentStockChanged
  ) {
    // Mutates the shared object in editedProducts; products holds the same instances through
    // updateProductsList, so posting products shows the new value. Example: setting 3 on PLU X
    // changes X in both lists, and the state is rebuilt from products.
    editedProducts
      .find { it.plu == event.plu }
      ?.apply {
        currentStock = event.currentStock
        postUiState(stateManager.updateProducts(this@InventoryLocalEditViewModel.products))
      }
  }

  // Only the interactor is called here; the local lists change only when the product stream emits
  // again.
  private fun handleProductDeleteClick(event: InventoryLocalEditUIEvent.ProductDeleteClick) {
    editedProducts
      .find { it.plu == event.plu }
      ?.let { removeProduct(it.id) }
  }

  private fun removeProduct(recordId: String) {
    launchWithError(onError = { throw it.addAction { removeProduct(recordId) } }) {
      // The flag tells the finally block whether the call returned: loading is turned off either
      // way, but elapsed time is reported only on success, and a failure then reaches onError with
      // its retry.
      var removeSuccess = false
      val startTime = System.currentTimeMillis()
      try {
        postLoadingState(true)
        interactor.removeProduct(recordId)
        removeSuccess = true
      } finally {
        if (removeSuccess) {
          postLoadingState(false)
          postAnalyticsEvent(
            AnalyticsEvent.RequestTime(
              MatomoEventActions.REMOVE_REQUEST.action,
              System.currentTimeMillis() - startTime
            )
          )
        } else postLoadingState(false)
      }
    }
  }

  private fun removeAllProducts() {
    // Same pattern as removeProduct, for clearing the whole list.
    launchWithError(onError = { throw it.addAction { removeAllProducts() } }) {
      var removeSuccess = false
      val startTime = System.currentTimeMillis()
      try {
        postLoadingState(true)
        interactor.removeAllProduct()
        removeSuccess = true
      } finally {
        if (removeSuccess) {
          postLoadingState(false)
          postAnalyticsEvent(
            AnalyticsEvent.RequestTime(
              MatomoEventActions.REMOVE_ALL_REQUEST.action,
              System.currentTimeMillis() - startTime
            )
          )
        } else postLoadingState(false)
      }
    }
  }

  // The list is cleared only from the dialog's positive button.
  private fun handleClear() {
    UiMessage.ConfirmationDialog(
      title = stateManager.clearListQuestion,
      message = stateManager.thisActionCannotBeUndone,
      positiveButtonText = stateManager.yes,
      positiveButtonCallback = {
        removeAllProducts()
      },
      negativeButtonText = stateManager.no,
    ).let(::postUiMessage)
  }

  // Sending needs at least one product with a stock value. If nothing differs from the baseline,
  // the view model goes straight to the confirmation screen; otherwise it uploads the changed
  // products first.
  private fun handleSendClick() {
    editedProducts.find { it.currentStock != null }
      ?.let {
        when (editedProducts != originalProducts) {
          true ->
            getProductsForUpdate()
              .let(::updateProducts)
          false -> postRouteEvent(InventoryLocalEditRouteEvent.ConfirmScreen)
        }
      }
      ?: postUiMessage(UiMessage.SimpleDialog(message = stateManager.needToProcessOneProductAtLeast))
  }

  // Example: edited [A', B] against original [A, B], where only A' differs, gives [A']. An edited
  // product whose id is not in the baseline is left out.
  private fun getProductsForUpdate(): List<InventoryLocalProduct> =
    editedProducts
      .mapNotNull { editedProduct ->
        originalProducts
          .find { it.id == editedProduct.id }
          ?.let { originalProduct ->
            editedProduct
              .takeIf { originalProduct != it }
          }
      }

  // The confirmation screen opens only after the upload returns; a failure stays on this screen
  // with a retry action.
  private fun updateProducts(products: List<InventoryLocalProduct>) {
    launchWithError(onError = { throw it.addAction { updateProducts(products) } }) {
      var updateSuccess = false
      val startTime = System.currentTimeMillis()
      try {
        postLoadingState(true)
        interactor.updateProducts(products)
        updateSuccess = true
      } finally {
        if (updateSuccess) {
          postLoadingState(false)
          postAnalyticsEvent(
            AnalyticsEvent.RequestTime(
              MatomoEventActions.FINAL_STATUS_REQUEST.action,
              System.currentTimeMillis() - startTime
            )
          )
          postRouteEvent(InventoryLocalEditRouteEvent.ConfirmScreen)
        } else postLoadingState(false)
      }
    }
  }

  companion object {
    /**
     * Passed to the base view model as its tag.
     */
    private const val TAG = "EDIT"
  }
}
