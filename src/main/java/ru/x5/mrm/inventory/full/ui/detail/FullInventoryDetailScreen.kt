/*
 * Renders the counting screen for one area of a full inventory and turns every user action into an
 * event for its view model. ScreenContent posts Init on first composition. It then draws a top bar
 * with the area number, a lazy list of counted positions or an empty-state placeholder, and a
 * footer with scan and complete buttons, while the hardware scanner feeds barcodes in.
 * HandleRouteEvents turns route events from the view model into navigation or launcher calls: back
 * to the document list, choosing another area, position counting, gallery, authorization and
 * camera scan. Results of both launchers and of the position counting screen return as UI events,
 * so what happens next is decided in the view model, not here.
 */
package ru.x5.mrm.inventory.full.ui.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionCard
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.full.ui.countingArea.CountingAreaScanData
import ru.x5.mrm.inventory.full.ui.countingArea.CountingAreaScreen
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailRouteEvent
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailUIEvent
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailUIState
import ru.x5.mrm.inventory.full.ui.detail.model.UiInventoryPosition
import ru.x5.mrm.inventory.full.ui.list.FullInventoryDocumentListScreen
import ru.x5.mrm.inventory.full.ui.list.model.mapper.UiCountingAreaMapper
import ru.x5.mrm.inventory.full.ui.positionCounting.PositionCountingScreen
import ru.x5.mrm.inventory.full.ui.positionCounting.PositionCountingScreenData
import ru.x5.mrm.inventory.full.ui.positionCounting.PositionCountingScreenResult
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.resources.R

/** Key заголовка списка позиций. */
private const val HEADER_KEY = "header"

/** Префикс Key для позиции. */
private const val POSITION_KEY_PREFIX = "position_"

/**
 * Инвентаризация по зоне - экран для подсчета выбранной зоны
 */
@Parcelize
class FullInventoryDetailScreen(
    private val screenData: FullInventoryDetailScreenData,
) : VMScreen<
    FullInventoryDetailUIEvent,
    FullInventoryDetailUIState,
    FullInventoryDetailRouteEvent,
    >() {

    /**
     * Supplies the view model that VMScreen uses for postEvent, state and route events.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        FullInventoryDetailUIEvent,
        FullInventoryDetailUIState,
        FullInventoryDetailRouteEvent,
        *,
    > {
        // The Compose viewModel() helper scopes the instance to the current ViewModelStoreOwner,
        // so recomposition reuses the same view model instead of creating a new one.
        return viewModel<FullInventoryDetailViewModel>()
    }

    /**
     * Both activity result launchers are created here during composition, before RouteEventsEffect
     * uses them from its callback, because a launcher cannot be registered from inside an event
     * callback.
     */
    @Composable
    override fun HandleRouteEvents() {
        // The navigator and router are read from composition locals and captured by the lambdas
        // below.
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow
        val router: AppRouter = LocalRouter.currentOrThrow
        // The activity is used only to read localized strings for the camera scanner's title and
        // manual-entry button.
        val activity = LocalContext.current.activity

        // System back does not pop anything directly. It posts Back, the same event as the top bar
        // arrow, so both routes go through the view model and end in the same Back route event.
        val onBack: () -> Unit = { postEvent(FullInventoryDetailUIEvent.Back) }
        BackHandler(onBackPressed = onBack)

        // Лончер для авторизации
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess: Boolean ->
            if (isSuccess) {
                // Only a successful authorization is reported to the view model; a cancelled or
                // failed one posts nothing and the screen stays as it was.
                viewModel.postEvent(FullInventoryDetailUIEvent.GkAuthSuccess)
            }
        }

        // Лаунчер для сканирования товара
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { barcodes: List<UiBarcode>? ->
            // Используем первый найденный баркод
            barcodes?.takeIf { it.isNotEmpty() }?.let { barcodes ->
                postEvent(FullInventoryDetailUIEvent.ScanResult(barcodes.first()))
            }
        }

        // Получаем результат изменения товара
        ResultEffect<PositionCountingScreenResult> {
            // Whatever the counting screen returns, its content is ignored and Init is posted
            // again with the original screen data, so the list reloads after a position is edited
            // or added.
            postEvent(
                FullInventoryDetailUIEvent.Init(
                    initInventoryId = screenData.inventoryId,
                    initAreaId = screenData.areaId,
                    initAreaNumber = screenData.areaNumber,
                ),
            )
        }

        // Each branch handles one route event emitted by the view model.
        RouteEventsEffect(
            onEvent = { event ->
                when (event) {
                    is FullInventoryDetailRouteEvent.Back -> {
                        // Возврат к списку инвентаризаций
                        navigator.popUntil { screen -> screen is FullInventoryDocumentListScreen }
                    }

                    is FullInventoryDetailRouteEvent.ChooseAnotherArea -> {
                        // Выбор другой зоны подсчета
                        // Если CountingAreaScreen есть в стеке - снимаем его вместе с экранами выше
                        // и открываем заново с актуальным списком зон
                        if (navigator.popUntil { screen -> screen is CountingAreaScreen }) {
                            // popUntil returned true, so the existing area list is now on top;
                            // this extra pop removes it, and the fresh one pushed below replaces
                            // it instead of stacking over it. If no area list was in the stack,
                            // nothing more is popped.
                            navigator.pop()
                        }
                        // The area list comes from the event, not from screenData, so the chooser
                        // shows the areas the view model just supplied, each converted with
                        // UiCountingAreaMapper.
                        val data = CountingAreaScanData(
                            inventoryId = screenData.inventoryId,
                            countingAreas = event.countingAreas.map { UiCountingAreaMapper(it) },
                        )
                        // The area list slides in from the bottom, like the gallery.
                        navigator.push(CountingAreaScreen(data).withTransition(NodeTransition.SlideFromDownToUp))
                    }

                    is FullInventoryDetailRouteEvent.OpenPositionCounting -> {
                        // Copies every event field one to one into the counting screen data; a
                        // field added to the event must also be added here, or it never reaches
                        // that screen.
                        val data = PositionCountingScreenData(
                            inventoryId = event.inventoryId,
                            areaId = event.areaId,
                            areaNumber = event.areaNumber,
                            positionId = event.positionId,
                            countId = event.countId,
                            countedQuantity = event.countedQuantity,
                            name = event.name,
                            plu = event.plu,
                            photoUrl = event.photoUrl,
                            fullSizePhotoUrl = event.fullSizePhotoUrl,
                            unit = event.unit,
                            isNewPosition = event.isNewPosition,
                            netWeight = event.netWeight,
                        )
                        // Pushed on top of this screen, so when it finishes, its
                        // PositionCountingScreenResult arrives in the ResultEffect above and
                        // triggers a reload.
                        navigator.push(PositionCountingScreen(data))
                    }

                    is FullInventoryDetailRouteEvent.Login -> {
                        // The authorization contract is launched with a bare Any() as input; the
                        // outcome lands in the openGkAuth callback above.
                        openGkAuth.launch(Any())
                    }

                    is FullInventoryDetailRouteEvent.OpenScan -> {
                        // Opens the camera scanner for a single product or price-tag barcode. The
                        // openScan callback keeps only the first barcode anyway, so multi-scan
                        // stays off.
                        val options = DefaultScannerActivityParameters(
                            isMultiScan = false,
                            title = activity.getString(R.string.scan_product),
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            manualEnterButtonText = activity.getString(R.string.manual_enter),
                        )
                        // The result comes back as a nullable list; null or an empty list posts
                        // nothing.
                        openScan.launch(options)
                    }

                    is FullInventoryDetailRouteEvent.OpenGallery -> {
                        // The gallery opens the event's photo list at event.position and slides up
                        // from the bottom.
                        navigator.push(
                            GalleryScreen(event.photos, event.position).withTransition(NodeTransition.SlideFromDownToUp),
                        )
                    }

                    is FullInventoryDetailRouteEvent.Complete -> {
                        // Завершение подсчета - очищаем стек навигации
                        navigator.popAll()
                    }
                }
            },
        )
    }

    /**
     * uiState, isLoading and uiMessage are not declared in this class; they are read from the
     * VMScreen base, as are postEvent and postError.
     */
    @Composable
    override fun ScreenContent() {
        // Runs once when the screen is entered and posts the ids and area number passed in;
        // ResultEffect reuses the same Init event to reload the list.
        InitEffect {
            postEvent(
                FullInventoryDetailUIEvent.Init(
                    initInventoryId = screenData.inventoryId,
                    initAreaId = screenData.areaId,
                    initAreaNumber = screenData.areaNumber,
                ),
            )
        }

        // Dismissing a message sets uiMessage back to null, which lets the LaunchedEffect below
        // fire again when the next message arrives.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )

        // Показываем сообщения
        LaunchedEffect(uiMessage) {
            // The effect restarts each time uiMessage changes; a null value is skipped, so
            // clearing a message shows nothing.
            uiMessage?.let { message ->
                uiMessageHostState.show(message)
            }
        }

        // Аппаратный сканер, отключен во время загрузки
        HardwareBarcodeScanner(
            onDetectedBarcode = { barcode -> postEvent(FullInventoryDetailUIEvent.ScanResult(barcode)) },
            onError = { telemetryException -> postError(telemetryException) },
            enabled = !isLoading,
        )

        // The scroll state is held at this level, outside the loader content, and handed to the
        // LazyColumn.
        val lazyListState = rememberLazyListState()

        // Локальное отображение loader
        LoaderV2(isShowLoading = isLoading) {
            // The whole scaffold is wrapped in LoaderV2, driven by isLoading, the same flag that
            // turns off the hardware scanner above.
            AppScaffold(
                modifier = Modifier,
                topBar = { ExtendedAppBar() },
                bottomBar = {
                    FullInventoryDetailFooter(
                        onScanClick = { postEvent(FullInventoryDetailUIEvent.ScanClick) },
                        onCompleteClick = { postEvent(FullInventoryDetailUIEvent.CompleteClick) },
                    )
                },
                backgroundColor = AppTheme.colors.background5,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            ) { contentPadding: PaddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                ) {
                    // Рассчет размера разделителя для списка позиций
                    val positionDividerPadding = AppTheme.dimens.offset.side * 2 + AppTheme.dimens.size.imageM

                    // Список позиций
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                    ) {
                        // The header item is always present, even with an empty list when it draws
                        // nothing, so the first slot of the list always has the same key.
                        item(
                            key = "header",
                        ) {
                            // Заголовок списка
                            if (uiState.productList.isNotEmpty()) {
                                // The count is simply the size of the list; three positions show
                                // "3".
                                ListHeader(productsSize = uiState.productList.size)
                            }
                        }
                        // Список позиций
                        val itemsList = uiState.productList
                        // Each row is keyed by its position id, so Compose keeps a row's state
                        // with its position when the list is reloaded or reordered. A tap posts an
                        // event only when the id is not null.
                        itemsIndexed(
                            items = itemsList,
                            key = { _, item -> "position_${item.id}" },
                            itemContent = { index, item ->
                                // Позиция
                                ListItem(
                                    item = item,
                                    onCardClick = {
                                        item.id?.let { postEvent(FullInventoryDetailUIEvent.PositionCardClick(it)) }
                                    },
                                    onPhotoClick = {
                                        item.id?.let { postEvent(FullInventoryDetailUIEvent.PositionPhotoClick(it)) }
                                    },
                                    modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                                )

                                // Разделитель
                                if (index < itemsList.size - 1) {
                                    // Dividers go only between rows: with three items, indexes 0
                                    // and 1 get one and the last, index 2, does not. The start
                                    // padding is twice the side offset plus one image width, so
                                    // the line starts past the photo column.
                                    HorizontalDivider(modifier = Modifier.padding(start = positionDividerPadding))
                                }
                            },
                        )
                    }
                    // Если позиций нет то показываем заглушку
                    if (uiState.productList.isEmpty()) {
                        // Drawn after the LazyColumn in the same Box, so it covers the empty list,
                        // whose only item, the header, draws nothing.
                        ListEmptyState(
                            text = stringResource(R.string.scan_products_for_calculation),
                            icon = AppTheme.icons.x24.scanBarcodeRay,
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = AppTheme.colors.background5,
                        )
                    }
                }
            }
        }
    }

    /**
     * Header block: the standard top bar, then a strip with the current area number and a link
     * that asks to choose another area.
     */
    @Composable
    private fun ExtendedAppBar() {
        Column(modifier = Modifier.fillMaxWidth()) {
            AppTopBar(
                navigationIcon = {
                    IconButton(onClick = { viewModel.postEvent(FullInventoryDetailUIEvent.Back) }) {
                        // The back arrow posts the same Back event as the system back handler, so
                        // both behave the same.
                        Icon(
                            icon = AppTheme.icons.x24.arrowBack,
                            contentDescription = null,
                            tint = AppTheme.colors.iconAdditional,
                        )
                    }
                },
                title = stringResource(R.string.full_inventory),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.dp12,
                        bottom = AppTheme.dimens.offset.dp12,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The area number comes from screenData, not uiState, so it always shows the area
                // this screen was opened with. weight(1f) lets the label fill the free width and
                // pushes the chooser to the end of the row.
                Text(
                    text = "${stringResource(R.string.area)} ${screenData.areaNumber}",
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier.weight(1f),
                )

                // A tap posts ChoiceAnotherArea to the view model. Any navigation that follows
                // arrives as a ChooseAnotherArea route event in HandleRouteEvents.
                ChoiceAnotherArea(
                    stringResource(R.string.choose_another_one),
                    {
                        // The call goes through viewModel.postEvent directly rather than the
                        // screen's postEvent.
                        viewModel.postEvent(FullInventoryDetailUIEvent.ChoiceAnotherArea)
                    },
                )
            }
        }
    }

    /**
     * Footer with an icon-only scan button and a Ready button; each click only calls the lambda
     * passed in. ScreenContent maps them to ScanClick and CompleteClick.
     */
    @Composable
    private fun FullInventoryDetailFooter(
        onScanClick: () -> Unit,
        onCompleteClick: () -> Unit,
    ) {
        // AppFooterBar gives the footer its frame; the Row inside decides how the buttons are laid
        // out.
        AppFooterBar {
            // spacedBy keeps a gap of one side offset between the two buttons, and the complete
            // button takes the rest of the width through its weight(1f).
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Иконка сканирования
                AppTextButton(
                    onClick = remember(onScanClick) { { onScanClick() } },
                    icon = {
                        Icon(
                            icon = AppTheme.icons.x24.scanBarcodeRay,
                            contentDescription = null,
                        )
                    },
                )

                // Кнопка завершения подсчета
                AppSecondaryButton(
                    onClick = remember(onCompleteClick) { { onCompleteClick() } },
                    text = stringResource(R.string.ready_state),
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }

    /**
     * Заголовок списка
     *
     * @property modifier модификатор
     * @property productsSize количество товара
     */
    @Composable
    private fun ListHeader(modifier: Modifier = Modifier, productsSize: Int) {
        // Title and count are aligned on their last baseline, so the count sits on the title's
        // text line even though only the title has top and bottom padding.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Заголовок списка
            Text(
                text = stringResource(R.string.products).uppercase(),
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary,
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.dp32,
                        end = AppTheme.dimens.offset.dp8,
                        bottom = AppTheme.dimens.offset.dp16,
                    )
                    .alignBy(LastBaseline),
            )

            // Заголовок списка (кол-во товара)
            Text(
                text = productsSize.toString(),
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.alignBy(LastBaseline),
            )
        }
    }

    /**
     * Элемент списка позиций инвентаризации
     *
     * @property item данные элемента списка
     * @property onCardClick - Нажатие на список, открывает позицию для изменения
     * @property onPhotoClick - Нажатие на изображение продукта, открывает полноформатное изображение
     * @property modifier модификатор
     */
    @Composable
    fun ListItem(
        item: UiInventoryPosition,
        onCardClick: () -> Unit,
        onPhotoClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The card data is rebuilt only when item changes. A missing unit falls back to
        // ProductUnit.ST, and every card is marked as deletable.
        val data = remember(item) {
            UiLocalInventoryPositionCardData(
                id = item.id,
                name = item.name,
                plu = item.plu,
                unit = item.unit ?: ProductUnit.ST,
                photoUrl = item.photoUrl,
                count = item.count,
                canBeDeleted = true,
            )
        }

        // Reveal, highlight and delete actions do nothing on this screen. Only the card and
        // photo taps lead anywhere.
        LocalInventoryPositionCard(
            data = data,
            onCardClick = onCardClick,
            onPhotoClick = onPhotoClick,
            onDeleteClick = {},
            onReveal = {},
            onHighlightEnd = {},
            modifier = modifier,
        )
    }

    /**
     * Clickable label followed by a chevron. clickable comes before padding in the chain, so the
     * padded area also takes taps.
     */
    @Composable
    private fun ChoiceAnotherArea(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .clickable(onClick = remember(onClick) { { onClick() } })
                .padding(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Text uses the same modifier passed to the Row and adds end padding that
            // separates the label from the chevron.
            Text(
                text = title,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary,
                modifier = modifier.padding(end = AppTheme.dimens.offset.dp8),
            )

            // The chevron is decorative: it has no content description and its own click handler.
            Icon(
                icon = AppTheme.icons.x24.chevronRight,
                contentDescription = null,
                tint = AppTheme.colors.iconAdditional,
            )
        }
    }
}
