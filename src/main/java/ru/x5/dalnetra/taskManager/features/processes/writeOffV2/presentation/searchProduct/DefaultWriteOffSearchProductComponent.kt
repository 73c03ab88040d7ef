/*
 * Drives the write-off product search screen. Intents feed two flows, the search text and the
 * selected merchandise groups. On the first start, one collector combines them, debounces the
 * text, runs a PLU, name or group search, sorts the results and pushes them to the state. The
 * results are also kept in products, so a click can find the item by PLU and check that it may be
 * written off. The click then routes to its position, or first looks up a matching document. A top
 * list of PLUs loads asynchronously when a group starting with FR09 is chosen, and each search
 * reads it while sorting.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__processing_this_type_product_not_added_Aura
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_temporarily_unavailable
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.ProductMarkingInfo
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.resolver.WriteOffReasonCodeResolver
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetTopFrovWriteOffProductsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsByNameUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.WriteOffScannerAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.model.UiWriteOffSearchProduct

/**
 * A non-null documentId means a product click routes straight to its position with fromDocument =
 * true. A null documentId makes the click look up a document first. isFrov preselects group
 * FR0900000 on start.
 */
class DefaultWriteOffSearchProductComponent(
    componentContext: ComponentContext,
    private val documentId: Long?,
    private val isFrov: Boolean,
    onRoute: (WriteOffSearchProductComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WriteOffSearchProductComponent.Intent, WriteOffSearchProductComponent.State, WriteOffSearchProductComponent.Effect, WriteOffSearchProductComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffSearchProductComponent.State(),
    onRoute = onRoute,
), WriteOffSearchProductComponent {

    /**
     * Every dependency is a delegated property, resolved lazily on first access rather than when
     * the component is built.
     */
    private val searchItemsByNameUseCase: SearchItemsByNameUseCase by scope.inject()
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by scope.inject()
    private val scannerAnalytics: WriteOffScannerAnalytics by scope.inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by scope.inject()
    private val getProductMarkingInfoUseCase: GetProductMarkingInfoUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val findDocumentUseCase: FindWriteOffDocumentForUpdateUseCase by inject()
    private val getTopFrovWriteOffProductsUseCase: GetTopFrovWriteOffProductsUseCase by scope.inject()
    private val hasPermissionUseCase: HasPermissionUseCase by inject()

    /**
     * Selected group ids. Null means no group filter, and it is never an empty list, because
     * selection maps an empty list to null. The search combines this flow, so each change restarts
     * the search.
     */
    private val merchandiseGroupIds = MutableStateFlow<List<String>?>(null)
    /** Текст, введённый в поле поиска (до debounce). */
    private val searchQueryFlow = MutableStateFlow<String>("")
    /**
     * Domain results of the last finished search, kept so a product click can find the item by
     * PLU. It is emptied whenever a search fails or there is nothing to search.
     */
    private var products: List<WriteOffProduct> = emptyList()
    /** ПЛУ топ-товаров ФРОВ; позиция в списке задаёт приоритет при сортировке. */
    private var topFrovPluCodes: List<String> = emptyList()

    /**
     * isOneTime makes onStart run only on the first start, so the search collector is launched
     * once even if the lifecycle stops and starts again.
     */
    init {
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }

    private fun onStart() {
        // Setting the group before the collector subscribes makes the first combined emission
        // already carry FR0900000, so the screen opens with that group's list. It also starts the
        // top-list load.
        if (isFrov) handleMerchandiseGroupSelected(listOf("FR0900000"))
        observeSearchTextField()
    }

    private fun loadTopFrovProducts() {
        launch {
            // Without this permission no top list is loaded, and topFrovPluCodes keeps whatever it
            // held.
            if (!hasPermissionUseCase("AURA:PROCESS:WRITE_OFF_V2:FROV_ITEM_SORT")) return@launch
            // A failed load is only logged and the failure result is not acted on, so the previous
            // top list stays in place.
            val result = try {
                Result.success(getTopFrovWriteOffProductsUseCase())
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Отмена корутины не должна поглощаться
                if (throwable is CancellationException) coroutineContext.ensureActive()
                Result.failure(throwable)
            }
            // The list is applied only if an FR09 group is still selected when the load ends, so
            // changing or clearing the groups meanwhile does not restore a stale list.
            // topFrovPluCodes is not observed: an arriving list reorders only searches that sort
            // after it arrives.
            result.onSuccess { if (merchandiseGroupIds.value?.any { id -> id.startsWith("FR09") } == true) topFrovPluCodes = it }
        }
    }

    override fun handleIntent(intent: WriteOffSearchProductComponent.Intent) {
        when (intent) {
            WriteOffSearchProductComponent.Intent.MerchandiseGroupChoice -> handleMerchandiseGroupChoice()
            is WriteOffSearchProductComponent.Intent.MerchandiseGroupSelected -> handleMerchandiseGroupSelected(intent.selectedIds)
            is WriteOffSearchProductComponent.Intent.Search -> handleSearch(intent.searchQuery)
            WriteOffSearchProductComponent.Intent.SearchClose -> handleClose()
            is WriteOffSearchProductComponent.Intent.ProductClick -> handleProductClick(intent.plu)
            WriteOffSearchProductComponent.Intent.MerchandiseGroupClear -> handleMerchandiseGroupClear()
        }
    }

    /**
     * Открывает экран выбора товарной группы с текущими выбранными группами из [merchandiseGroupIds].
     */
    private fun handleMerchandiseGroupChoice() {
        // A null selection, meaning no filter, is passed on as an empty preselection.
        val initialSelectedIds = merchandiseGroupIds.value ?: emptyList()
        val route = WriteOffSearchProductComponent.Route.MerchandiseGroupChoice(initialSelectedIds)
        route(route)
    }

    private fun handleMerchandiseGroupSelected(selectedIds: List<String>) {
        // An empty selection is stored as null so the search treats it as no group filter.
        merchandiseGroupIds.value = selectedIds.ifEmpty { null }
        // Example: ["FR0912000", "AB01"] has an FR09 prefix, so the top list is loaded. ["AB01"]
        // clears the top list at once.
        if (selectedIds.any { it.startsWith("FR09") }) {
            loadTopFrovProducts()
        } else {
            topFrovPluCodes = emptyList()
        }
        updateState {
            // countGroup is the number of ids chosen, and 0 for an empty selection.
            it.copy(countGroup = selectedIds.size)
        }
    }

    private fun handleMerchandiseGroupClear() {
        // Setting the flow to null restarts the search without a group filter. With blank text,
        // that clears the list.
        merchandiseGroupIds.value = null
        topFrovPluCodes = emptyList()
        updateState {
            it.copy(countGroup = 0)
        }
    }

    private fun handleSearch(searchQuery: String?) {
        launch {
            // A null query is emitted as an empty string, which the collector treats as no text.
            // The state keeps the raw value, null included.
            searchQueryFlow.emit(searchQuery ?: "")
            updateState {
                it.copy(searchQuery = searchQuery)
            }
        }
    }

    private fun handleClose() {
        this.route(WriteOffSearchProductComponent.Route.Back)
    }

    private fun handleProductClick(plu: String) {
        // The lookup uses the last finished search. Availability is checked even when no product
        // matches: an available PLU then does nothing, and an unavailable one still shows the
        // dialog.
        val product = products.firstOrNull { it.plu == plu }
        launch {
            val isAvailable = isProductAvailableForWriteOff(plu)
            if (isAvailable) {
                if (product != null) {
                    scannerAnalytics.openPosition()
                    // With no document given, a matching document is looked up and the position
                    // opens with fromDocument = false.
                    if (documentId == null) {
                        findDocumentForWriteOff(product)
                    } else {
                        val screenRoute = WriteOffSearchProductComponent.Route.Position(
                            documentId = documentId,
                            product = product,
                            fromDocument = true
                        )
                        route(screenRoute)
                    }
                }
            } else showProductUnavailableDialog()
        }
    }

    /**
     * Ищет существующий документ списания для найденного товара.
     * Вызывается, когда documentId == null.
     * 
     * Параметры для поиска документа:
     * - reasonCode: зависит от коммерческой сети, категории товара и единицы измерения
     * - type: всегда USUAL для обычных документов
     * - up4: первые 4 символа uiCategoryCode товара
     */
    private fun findDocumentForWriteOff(product: WriteOffProduct) {
        launch {
            // isLoading stays true for the whole lookup and is reset after both success and a
            // handled failure.
            updateState { it.copy(isLoading = true) }
            
            // Example for the category argument: a categoryUi4Code of "FR0912" is cut to "FR09". A
            // code shorter than four characters is passed whole.
            val result = try {
                val storeInfo = storeInfoStorage.get()
                // Missing store info or network is passed to the resolver as an empty string
                // instead of stopping the lookup.
                val commercialNetwork = storeInfo?.commercialNetwork?.uppercase() ?: ""
                
                // Определяем код причины списания
                val reasonCode = WriteOffReasonCodeResolver(
                    commercialNetwork = commercialNetwork,
                    merchandiseGroupId = product.categoryUi4Code,
                    unit = product.unit
                )
                
                // Параметры поиска документа:
                // - reasonCode: определяется по коммерческой сети, категории и единице измерения
                // - type: USUAL для обычных документов списания
                // - up4: первые 4 символа uiCategoryCode товара
                Result.success(
                    findDocumentUseCase(
                        reasonCode = reasonCode,
                        type = WriteOffDocumentType(WriteOffType.USUAL, null),
                        categoryUi2Code = product.categoryUi4Code.take(4)
                    )
                )
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Отмена корутины не должна поглощаться
                if (throwable is CancellationException) coroutineContext.ensureActive()
                Result.failure(throwable)
            }
            // On failure, the result goes to handleTaskManagerError with this component and
            // taskManagerErrorHandler, and no route is taken.
            result.onSuccess { document ->
                // Если документ найден - documentId будет содержать его ID
                // Если документ не найден - documentId будет null
                val foundDocumentId = document?.id
                
                val positionRoute = WriteOffSearchProductComponent.Route.Position(
                    documentId = foundDocumentId,
                    product = product,
                    fromDocument = false
                )
                route(positionRoute)
            }.handleTaskManagerError(
                component = this@DefaultWriteOffSearchProductComponent,
                taskManagerErrorHandler = taskManagerErrorHandler
            )
            
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Проверяет, доступен ли продукт для списания в текущей коммерческой сети.
     * Для сети TS5 продукт недоступен, если его [ProductMarkingInfo.affordances] содержит "alcohol-box" или "alcohol-alcohol-stamp".
     * Для всех остальных сетей продукт доступен, только если его affordances не содержат "alcohol-box" или "alcohol-alcohol-stamp"
     * и его [ProductMarkingInfo.markingCategory] равен "NOT_MARKED".
     */
    private suspend fun isProductAvailableForWriteOff(plu: String): Boolean {
        // The network is upper-cased, so the TS5 match ignores case. With no store info the
        // network is null, and the non-TS5 rule applies.
        val currentStoreNetwork = storeInfoStorage.get()?.commercialNetwork?.uppercase()
        val notScannerTS5 = currentStoreNetwork == "TS5"
        // Example: with null marking info, a TS5 store finds no alcohol affordance and treats the
        // product as available. Any other network treats it as unavailable, because the null
        // markingCategory is not "NOT_MARKED".
        val markingInfo: ProductMarkingInfo? = getProductMarkingInfoUseCase(plu)
        val affordances = markingInfo?.affordances
        val affordancesVendorAlcohol = affordances?.any { it == "alcohol-box" || it == "alcohol-alcohol-stamp" } ?: false
        //Если для TS5 affordances вендора содержит "alcohol-box" или "alcohol-alcohol-stamp" - продукт недоступен
        if (notScannerTS5) return !affordancesVendorAlcohol
        //Для остальных сетей продукт недоступен, если affordances вендора содержит "alcohol-box" или "alcohol-alcohol-stamp" либо markingCategory не равен "NOT_MARKED"
        return !(affordancesVendorAlcohol || markingInfo?.markingCategory != "NOT_MARKED")
    }

    /**
     * Dismissing the dialog and pressing its single close button both call hideDialog. Nothing
     * else follows for the unavailable product.
     */
    private suspend fun showProductUnavailableDialog() {
        val title = getString(Res.string.features_write_off_v2__product_temporarily_unavailable)
        val message = getString(Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura)
        val action: () -> Unit = ::hideDialog
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                onDismissRequest = action,
                buttons = listOf(createCloseButton())
            )
        )
    }

    private suspend fun createCloseButton(): BaseScreenComponent.DialogConfig.Button = BaseScreenComponent.DialogConfig.Button(
        text = getString(Res.string.features_write_off_v2__close),
        onClick = ::hideDialog
    )

    /**
     * Three placeholder rows with PLUs "1230" to "1232", shown alongside isLoading while a search
     * runs. They are replaced by the results or by an empty list.
     */
    private fun getWriteOffProductsForLoading(): List<UiWriteOffSearchProduct> {
        return List(3) { index ->
            UiWriteOffSearchProduct(
                plu = "123$index",
                name = "Молоко Простоквашино пастеризованное",
                unit = ProductUnit.ST,
                stock = 11F
            )
        }
    }

    /**
     * combine emits only after both flows have emitted. The debounced StateFlow releases its
     * initial "" only after 500 ms, so the first search runs about half a second after start.
     * distinctUntilChanged drops debounced text equal to the previous text, but any group change
     * still emits. collectLatest cancels a running search when a new pair arrives.
     */
    private fun observeSearchTextField() {
        launch {
            combine(
                flow = searchQueryFlow.debounce(500.milliseconds).distinctUntilChanged(),
                flow2 = merchandiseGroupIds,
                transform = { searchQuery, ids ->
                    searchQuery to ids
                }
            ).collectLatest { (searchQuery, selectedIds) ->
                when {
                    // A request is made only when there is non-blank text or at least one group.
                    // Otherwise the list is cleared without a request.
                    !searchQuery.isNullOrBlank() || !selectedIds.isNullOrEmpty() -> {
                        updateState { it.copy(products = getWriteOffProductsForLoading(), isLoading = true) }
                        // Text with any non-digit searches by name only, without passing the
                        // groups, which then serve only for sorting. No text lists the groups'
                        // products by an empty name. Every branch applies the FROV quantity sort
                        // first and the top list last, so top-list order wins.
                        val foundProducts = try { when {
                            // A digits-only query like "3456" searches by PLU within the groups.
                            !searchQuery.isNullOrBlank() && searchQuery.all(Char::isDigit) -> {
                                prioritizeTopFrov(
                                    sortIfVegetablesFruitGroup(searchItemsWriteOffUseCase(searchQuery, selectedIds), selectedIds)
                                )
                            }
                            !searchQuery.isNullOrBlank() -> {
                                prioritizeTopFrov(
                                    sortIfVegetablesFruitGroup(searchItemsByNameUseCase(searchQuery), selectedIds)
                                )
                            }
                            !selectedIds.isNullOrEmpty() -> {
                                prioritizeTopFrov(
                                    sortIfVegetablesFruitGroup(searchItemsByNameUseCase(nameProduct = "", merchandiseGroupIds = selectedIds), selectedIds)
                                )
                            }
                            else -> emptyList()
                        } } catch (throwable: Throwable) {
                            Logger.e("", throwable)
                            // This rethrows when collectLatest cancelled the block for a newer
                            // pair, so a superseded search neither clears the list nor shows an
                            // error.
                            if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                            // The list is cleared; a 404 (nothing found) shows no error.
                            products = emptyList()
                            updateState { it.copy(products = emptyList(), isLoading = false) }
                            // The error description becomes the title and the description is
                            // dropped. For example, title "Error" with description "Not found"
                            // becomes title "Not found". The code and data then go to
                            // resolveSearchError.
                            handleTaskManagerError(throwable, taskManagerErrorHandler, mapErrorData = { _, _, data -> data.copy(title = data.description ?: data.title, description = null) }, onError = { component, code, data -> component.resolveSearchError(code, data) })
                            return@collectLatest
                        }
                        // products and the shown rows come from the same list, so a click matches
                        // exactly the rows on screen.
                        products = foundProducts
                        updateState { it.copy(products = foundProducts.toUi(), isLoading = false) }
                    }
                    else -> {
                        products = emptyList()
                        updateState { it.copy(products = emptyList(), isLoading = false) }
                    }
                }
            }
        }
    }

    /**
     * Когда в [groupIds] ровно одна группа и она равна "FR0900000",
     * сортирует [products].
     */
    private fun sortIfVegetablesFruitGroup(
        products: List<WriteOffProduct>,
        groupIds: List<String>?,
    ): List<WriteOffProduct> {
        val idsCount = groupIds?.size // количество ids
        val fetchFirstIds = groupIds?.firstOrNull() // первый элемент из ids
        // Example: ["FR0900000"] is sorted, while ["FR0900000", "AB01"], an empty list or null is
        // returned unchanged.
        return if (groupIds.isNullOrEmpty() || idsCount != 1 || fetchFirstIds != FROV_ID) {
            products
        } else {
            // Сортировка: Кладовая (quantity=null) → конкретные кол-ва (by qty ASC) → клипса (quantity=-1)
            products.sortedBy {
                // Example: quantities [5, null, -1, 2] become [null, 2, 5, -1]. sortedBy is
                // stable, so equal keys keep their search order.
                when (val quantity = it.quantity) {
                    null -> Float.NEGATIVE_INFINITY
                    -1f -> Float.POSITIVE_INFINITY
                    else -> quantity
                }
            }
        }
    }

    /**
     * Поднимает товары, присутствующие в [topFrovPluCodes], в начало списка
     * в порядке этого списка. Остальные товары идут после, в своём исходном порядке.
     */
    private fun prioritizeTopFrov(products: List<WriteOffProduct>): List<WriteOffProduct> {
        if (topFrovPluCodes.isEmpty()) return products
        // If a PLU appears twice in the top list, associate keeps its later index.
        val frovIndexMap = topFrovPluCodes.withIndex().associate { (index, plu) -> plu to index }
        // Example: top list ["B", "A"] and products C, A, B give B, A, C. Unlisted products share
        // Int.MAX_VALUE and keep their order because the sort is stable.
        return products.sortedBy { product ->
            frovIndexMap[product.plu] ?: Int.MAX_VALUE
        }
    }

    private companion object {
        /**
         * Equal to the group onStart preselects, and the only selection that triggers the quantity
         * sort.
         */
        const val FROV_ID = "FR0900000"
    }

    override fun onException(exception: Exception) {
        // Exceptions reported to the component go through handleTaskManagerError with its default
        // mapping, run inside a launched coroutine.
        launch {
            this@DefaultWriteOffSearchProductComponent.handleTaskManagerError(
                exception,
                taskManagerErrorHandler,
            )
        }
    }
}

private const val VEGETABLES_FRUITS_GROUP_ID = "FR09"
private const val VEGETABLES_FRUIT_GROUP_CODE = "FR0900000"
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"
private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"
private const val PERMISSION_FROV_ITEM_SORT = "AURA:PROCESS:WRITE_OFF_V2:FROV_ITEM_SORT"

/**
 * The found products as the list shows them: the photo is the thumbnail.
 */
private fun List<WriteOffProduct>.toUi(): List<UiWriteOffSearchProduct> = map { product ->
    UiWriteOffSearchProduct(
        plu = product.plu,
        name = product.name,
        photoUrl = product.photo?.thumbnail,
        unit = product.unit,
        stock = product.stock,
    )
}
