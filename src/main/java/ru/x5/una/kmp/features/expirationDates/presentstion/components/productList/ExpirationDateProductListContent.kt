/*
 * Renders the expiration-date product list screen in Compose. ExpirationDateProductListContent
 * wraps the screen in DefaultScreenContent and a full-screen loader, then passes the state, the
 * message host and an intent callback to ScreenComponent. ScreenComponent listens to the hardware
 * scanner and draws the top bar, an empty view, an error view and, once loading has ended without
 * a screenError, ScreenContent. ScreenContent draws a paged list that starts with a filter button
 * and continues with product cards, plus a floating scanner button. Every user action goes back to
 * the component as an Intent, and the helpers at the end pick a label and colours for each
 * ShelfLifeAction.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.Chevron1Right
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen__error_action
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_action_write_off
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_card_quantity_discount
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_discount
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_markdown
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_state
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_filter_title
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_toolbar_title
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction
import ru.x5.una.kmp.features.scanner.hardware.ui.HardwareScanner
import ru.x5.una.kmp.pagination.ui.PagingAppendList
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.badge.UnaBadge
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.button.UnaBasicTinyButton
import ru.x5.una.kmp.ui.components.button.UnaFloatingActionButton
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.kmp.ui.components.message.UnaMessageHost
import ru.x5.una.kmp.ui.components.message.UnaMessageHostState
import ru.x5.una.kmp.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.x16.Chevron1Down
import ru.x5.una.kmp.ui.icons.x24.Box
import ru.x5.una.kmp.ui.icons.x24.ScannerBarcodeRay
import ru.x5.una.kmp.ui.theme.UnaTheme

private val bottomBarContent: @Composable () -> Unit = {
    UnaStubBottomBar()
}

private val backNavigationIcon: @Composable () -> Unit = {
    UnaIcons.x24.ArrowLeft.Icon()
}

// Trailing content of a product card
private val productCardTrailingIcon: @Composable BoxScope.() -> Unit = {
    UnaIcons.x16.Chevron1Right.Icon()
}

/**
 * Entry point for the screen. uiState and messageHostState are resolved inside the
 * DefaultScreenContent block, and isScreenLoading from that state drives the loader's visibility.
 */
@Composable
fun ExpirationDateProductListContent(component: ExpirationDateProductListComponent) {
    DefaultScreenContent(component) {
        UnaFullScreenLoader(
            visible = uiState.value.isScreenLoading,
        ) {
            // onIntent forwards every intent unchanged to component.postIntent, so ScreenComponent
            // never touches the component itself.
            ScreenComponent(
                uiState = uiState,
                onIntent = { component.postIntent(it) },
                messageHostState = messageHostState,
            )
        }
    }
}

/**
 * Stateless body of the screen. It reads the state through a delegate, so it recomposes whenever
 * uiState gets a new value. It reports user actions only through onIntent.
 */
@Composable
fun ScreenComponent(
    uiState: State<ExpirationDateProductListComponent.State>,
    onIntent: (ExpirationDateProductListComponent.Intent) -> Unit,
    messageHostState: UnaMessageHostState,
) {
    // Each read of state reads uiState.value, so every condition below uses the latest state
    // published by the component.
    val state by uiState
    // The scanner is turned off while the screen loads, so scans are not posted against a screen
    // that is still loading. fromHardwareScanner = true marks the result as coming from the
    // hardware scanner.
    HardwareScanner(
        onDetectedBarcode = { barcode ->
            onIntent(
                ExpirationDateProductListComponent.Intent.ScanResult(
                    barcodes = barcode,
                    fromHardwareScanner = true
                )
            )
        },
        onError = { },
        enabled = !state.isScreenLoading
    )

    // The same scroll-behaviour instance goes to TopBar and to the LazyColumn's nestedScroll in
    // ScreenContent. The bar can react to list scrolling only when both share it.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The bottom bar is left empty and messages appear through messageHostState. Inside the
    // content, the plain empty view shows only when the item list is empty, isError is false and
    // nothing is loading, for example when the first page loads with zero products. The same
    // condition does not check screenError.
    UnaScaffold(
        topBar = {
            TopBar(
                scrollBehavior = topAppBarScrollBehavior,
                onBackClick = { onIntent(ExpirationDateProductListComponent.Intent.BackClick) }
            )
        },
        bottomBar = { },
        snackbarHost = { UnaMessageHost(hostState = messageHostState) },
    ) { paddingValues ->

        UnaEmptyState(
            visible = state.pagingUiState.items.isEmpty() && !state.isError && !state.isScreenLoading,
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize(),
            description = stringResource(Res.string.features_expiration_dates__product_list_screen_empty_state)
                .let(::AnnotatedString),
            icon = UnaIcons.x24.Box,
        )

        // The error view needs isError and a finished load. Its text is screenError's description,
        // with no text when screenError is null. Its colours are the error preset with the
        // container switched to the surface colour.
        UnaEmptyState(
            visible = state.isError && !state.isScreenLoading,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            description = AnnotatedString(state.screenError?.description.orEmpty()),
            icon = UnaIcons.x24.Box,
            buttonText = AnnotatedString(
                stringResource(Res.string.features_expiration_dates__product_list_screen__error_action)
            ),
            onButtonClick = if (state.screenError?.isErrorButtonVisible == true) {
                {
                    // The error button re-posts FilterClick with the current merchant selection,
                    // the same intent the filter button in the list sends.
                    onIntent(
                        ExpirationDateProductListComponent.Intent.FilterClick(
                            state.selectedMerchantIds
                        )
                    )
                }
            } else {
                // No click handler is passed when screenError is null or its isErrorButtonVisible
                // is false, because the == true check treats a null Boolean as false.
                null
            },
            colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors().copy(
                containerColor = UnaTheme.colors.surface
            )
        )

        // The list and the floating scanner button inside ScreenContent are composed only after
        // loading ends and only while screenError is null. This tests screenError, while the error
        // view above tests isError.
        if (!state.isScreenLoading && state.screenError == null)
            ScreenContent(
                state = state,
                onIntent = onIntent,
                topAppBarScrollBehavior = topAppBarScrollBehavior,
                paddingValues = paddingValues
            )
    }
}

/**
 * Top bar with the screen's title and a back button that calls onBackClick. scrollBehavior has to
 * be the instance that is also attached to the list.
 */
@Composable
private fun TopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit
) {
    UnaTopAppBar(
        title = AnnotatedString(
            stringResource(Res.string.features_expiration_dates__product_list_screen_toolbar_title)
        ),
        scrollBehavior = scrollBehavior,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = UnaIcons.x24.ArrowLeft,
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Draws the paged product list and the floating scanner button. listState is remembered here and
 * handed to both PagingAppendList and the LazyColumn, so both work on one scroll position that
 * survives recomposition.
 */
@Composable
private fun ScreenContent(
    state: ExpirationDateProductListComponent.State,
    onIntent: (ExpirationDateProductListComponent.Intent) -> Unit,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    paddingValues: PaddingValues
) {
    val listState = rememberLazyListState()
    val layoutDirection = LocalLayoutDirection.current

    // Adds the scaffold's insets to the theme spacing so the first and last items clear the bars.
    // Start and end are resolved with the current layout direction, so in a right-to-left layout
    // the side spacing still lands on the matching edges. For example, a 56dp top inset becomes
    // 56dp plus dp16.
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + UnaTheme.dimens.side,
        top = paddingValues.calculateTopPadding() + UnaTheme.dimens.dp16,
        end = paddingValues.calculateEndPadding(layoutDirection) + UnaTheme.dimens.side,
        bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.dp16
    )

    // Each onAppend call posts one LoadMore intent. The content lambda ignores its first argument,
    // and items is what the LazyColumn renders, including any null entries, which are handled
    // below.
    PagingAppendList(
        pagingUiState = state.pagingUiState,
        lazyListState = listState,
        onAppend = {
            ExpirationDateProductListComponent.Intent.LoadMore.let(onIntent)
        }
    ) { _, items ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(
                    connection = topAppBarScrollBehavior.nestedScrollConnection
                ),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
        ) {
            // The filter button is the first list item and is aligned to the end, so it scrolls
            // away with the products and is always present while the list is shown.
            item { 
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // A click posts FilterClick with the whole selectedMerchantIds list, selected
                    // and unselected entries alike.
                    UnaBasicTinyButton(
                        text = AnnotatedString(
                            stringResource(Res.string.features_expiration_dates__product_list_screen_filter_title)
                        ),
                        onClick = { onIntent(ExpirationDateProductListComponent.Intent.FilterClick(state.selectedMerchantIds))},
                        badgeContent = {
                            val selectedCount = state.selectedMerchantIds.count { it.isSelected }
                            // The badge is shown only when some, but not all, merchants are selected
                            if (selectedCount > 0 && selectedCount < state.selectedMerchantIds.size) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp2),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // With 5 merchants and 2 of them selected the badge reads 2.
                                    // With 0 or 5 selected the condition above fails and no badge
                                    // is drawn.
                                    UnaBadge(
                                        text = AnnotatedString(
                                            state.selectedMerchantIds.count { it.isSelected }.toString()
                                        ),
                                        containerColor = UnaTheme.colors.accent
                                    )
                                }
                            }
                        },
                        trailingIcon = UnaIcons.x16.Chevron1Down,
                        colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                            .copy(containerColor = UnaTheme.colors.accent)
                    )
                }
            }
            // Each item's key is its product's plu. Compose requires keys to be unique within a
            // lazy list, so loaded products must not repeat a plu. A null item gets a newly
            // generated random string as its key.
            items(
                items = items,
                key = { it?.product?.plu ?: Uuid.random().toString() }
            ) { item ->
                if (item != null)
                    // Card for a non-null item: a name row with an optional action tag, a PLU line
                    // and a discount switch. A null entry takes a slot and draws nothing.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16)
                        ) {
                            // The name takes all the width the tag leaves and is cut to one line
                            // with an ellipsis, so a long name never pushes the tag out of the
                            // row.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = item.product.name,
                                style = UnaTheme.typography.bodyMedium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            // The tag appears only when the item has an action. Its label,
                            // background and text colour come from the three helpers below, all
                            // chosen by the same ShelfLifeAction.
                            item.action?.let { action ->
                                Text(
                                    modifier = Modifier
                                        .background(toActionBackground(action))
                                        .padding(horizontal = UnaTheme.dimens.dp8),
                                    text = stringResource(toActionName(action)),
                                    style = UnaTheme.typography.bodySmall,
                                    color = toActionTextColor(action)
                                )
                            }
                        }
                        Text(
                            text = "PLU: ${item.product.plu}",
                            style = UnaTheme.typography.bodySmall,
                            color = UnaTheme.colors.contentSecondary
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(Res.string.features_expiration_dates__product_list_screen_card_quantity_discount),
                                style = UnaTheme.typography.bodySmall
                            )
                            // The switch keeps no local state and is on exactly when discountValue
                            // is not null. Toggling only posts DiscountClick with the item and the
                            // requested value, so the switch changes position only when a new
                            // State arrives with discountValue set or cleared.
                            Switch(
                                checked = item.discountValue != null,
                                onCheckedChange = { isChecked ->
                                    onIntent(
                                        ExpirationDateProductListComponent.Intent.DiscountClick(
                                            item,
                                            isChecked
                                        )
                                    )
                                }
                            )
                        }
                    }
            }
        }
    }

    // Fills the scaffold's padded area and anchors the scanner button in the bottom-end corner,
    // dp16 from each of those edges.
    Box(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Posts ScannerClick. This is separate from the hardware scanner listener in
        // ScreenComponent, which posts ScanResult on its own.
        UnaFloatingActionButton(
            icon = UnaIcons.x24.ScannerBarcodeRay,
            onClick = { onIntent(ExpirationDateProductListComponent.Intent.ScannerClick) },
            modifier = Modifier
                .padding(
                    end = UnaTheme.dimens.dp16,
                    bottom = UnaTheme.dimens.dp16
                )
        )
    }
}

private fun toActionName(action: ShelfLifeAction): StringResource = when (action) {
    ShelfLifeAction.DISCOUNT -> Res.string.features_expiration_dates__product_list_screen_empty_discount
    ShelfLifeAction.WRITE_OFF -> Res.string.features_expiration_dates__product_list_screen_action_write_off
    ShelfLifeAction.MARKDOWN -> Res.string.features_expiration_dates__product_list_screen_empty_markdown
}

/**
 * Tag background for each action: the info family for discount, negative for write-off and
 * attention for markdown. toActionTextColor picks the foreground from the same family.
 */
@Composable
private fun toActionBackground(action: ShelfLifeAction): Color = when (action) {
    ShelfLifeAction.DISCOUNT -> UnaTheme.colors.infoBackground
    ShelfLifeAction.WRITE_OFF -> UnaTheme.colors.negativeBackground
    ShelfLifeAction.MARKDOWN -> UnaTheme.colors.attentionBackground
}

/**
 * Tag text colour for each action, matching the background family that toActionBackground chose
 * for it.
 */
@Composable
private fun toActionTextColor(action: ShelfLifeAction): Color = when (action) {
    ShelfLifeAction.DISCOUNT -> UnaTheme.colors.info
    ShelfLifeAction.WRITE_OFF -> UnaTheme.colors.negative
    ShelfLifeAction.MARKDOWN -> UnaTheme.colors.attention
}
