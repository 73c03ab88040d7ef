/*
 * Renders the list of write-off documents and turns every user action into an event for the view
 * model, which answers with UI state and route events. ScreenContent reads the current state and
 * picks what to show: a loader, the document rows with a summary header, an empty-list prompt or
 * an error prompt. HandleRouteEvents collects results from the sorting sheet, the detail screen
 * and the GK auth activity, forwards them as events, and turns route events into navigation.
 * DocumentListHeader shows the document count, a total sum chosen by a config flag, and a sort
 * button that reflects the current sorting.
 */
package ru.x5.mrm.writeOffGk.ui.list

import ru.x5.mrm.writeOffGk.ui.card.WriteOffDocumentListCard
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.WriteOffConfig
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.creation.WriteOffDocumentCreationScreen
import ru.x5.mrm.writeOffGk.ui.detail.DocumentDetailScreen
import ru.x5.mrm.writeOffGk.ui.detail.WriteOffDocumentDetailScreenResult
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListRouteEvent
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListUIEvent
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListUIState
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentsData
import ru.x5.mrm.writeOffGk.ui.sorting.DocumentListSortingBottomSheet
import ru.x5.mrm.writeOffGk.ui.sorting.DocumentListSortingBottomSheetResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import androidx.constraintlayout.compose.ConstraintLayout
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

/**
 * A screen with no constructor arguments and no state of its own, so parcelling only needs to
 * rebuild a fresh instance; all list data lives in the view model obtained through getViewModel.
 */
internal class WriteOffDocumentListScreen :
    VMScreen<WriteOffDocumentListUIEvent, WriteOffDocumentListUIState, WriteOffDocumentListRouteEvent>() {

    @Composable
    override fun getViewModel() =
        viewModel<WriteOffDocumentListViewModel>()

    @Composable
    override fun ScreenContent() {

        // Posts Init so the view model starts loading; InitEffect is used rather than a plain call
        // so the event is not posted again on each recomposition.
        InitEffect {
            postEvent(WriteOffDocumentListUIEvent.Init)
        }

        // The config decides which of the two per-document sums is totalled in the header and also
        // goes to every card.
        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // Remembered without keys, so the flag is read once while this composable stays in the
        // composition; a config change made later is not picked up until the screen re-enters
        // composition.
        val isVisibleTotalSum = remember {
            retailConfigProvider.getConfig(WriteOffConfig::class).isVisibleTotalSum
        }

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage, so the same message is not shown again
                // when the effect below re-runs.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = {
                    uiMessage = null
                })

                // Keyed on uiMessage: each new non-null message is shown once in the scaffold's
                // host, and setting it back to null shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let {
                        uiMessageHostState.show(it)
                    }
                }

                // Any state other than Success gives an empty list, so the FAB, header and bottom
                // spacer below are hidden during loading and on error without separate checks.
                val documentList =
                    (uiState.documentsData as? WriteOffDocumentsData.Success)?.documents
                        ?: emptyList()

                // The loader wraps the whole scaffold and is driven by isLoading, not by the
                // documentsData variant.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            AppTopBar(
                                title = stringResource(id = R.string.write_off_gk),
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            postEvent(WriteOffDocumentListUIEvent.BackClick)
                                        },
                                    ) {
                                        // Top-bar back posts the same BackClick event as the
                                        // hardware back handler, so both paths go through the view
                                        // model before any navigation.
                                        Icon(
                                            icon = AppTheme.icons.x24.arrowBack,
                                            tint = AppTheme.colors.iconPrimary
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {},
                        floatingActionButton = {
                            if (documentList.isNotEmpty()) {
                                // The FAB appears only when documents exist; when the list is
                                // empty, the empty-state button below posts the same Create event
                                // instead.
                                ExtendedFloatingActionButton(
                                    text = {
                                        Text(text = stringResource(id = R.string.create))
                                    },
                                    icon = {
                                        Icon(
                                            icon = AppTheme.icons.x24.add,
                                            tint = AppTheme.colors.iconWhite
                                        )
                                    },
                                    onClick = { postEvent(WriteOffDocumentListUIEvent.Create) },
                                    containerColor = AppTheme.colors.accent,
                                )
                            }
                        },
                        floatingActionButtonPosition = FabPosition.Center,
                    ) { padding ->
                        Box(
                            modifier =
                            Modifier
                                .padding(padding)
                                .fillMaxSize()
                                .background(AppTheme.colors.background5),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The list state is remembered here, so scroll position survives
                            // recompositions such as a new sorting or a refreshed list.
                            val state = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = state
                            ) {
                                // The header and the spacer are always present as items, but their
                                // content is drawn only for a non-empty list, so an empty Success
                                // shows just the empty-state overlay.
                                item {
                                    if (documentList.isNotEmpty()) {
                                        // The cast to Success holds here because documentList is
                                        // non-empty only when documentsData is Success.
                                        DocumentListHeader(
                                            documents = (uiState.documentsData as WriteOffDocumentsData.Success).documents,
                                            sorting = uiState.sorting,
                                            isVisibleTotalSum = isVisibleTotalSum,
                                            onSortClick = {
                                                postEvent(WriteOffDocumentListUIEvent.SortingClick)
                                            }
                                        )
                                    }
                                }
                                // Rows are keyed by document id, so a reordered list after sorting
                                // keeps each row's identity; Compose's LazyColumn throws if two
                                // documents share an id.
                                items(
                                    items = documentList,
                                    key = { item -> "DOCUMENT_${item.id}" }
                                ) { document ->
                                    WriteOffDocumentListCard(
                                        data = document,
                                        isVisibleTotalSum = isVisibleTotalSum,
                                        onClick = {
                                            postEvent(
                                                WriteOffDocumentListUIEvent.DocumentClick(document.id)
                                            )
                                        }
                                    )
                                }
                                // Extra space after the last row so the centred FAB does not cover
                                // the final card when scrolled to the end.
                                item {
                                    if (documentList.isNotEmpty()) {
                                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.fabSpace))
                                    }
                                }
                            }
                            // Drawn over the LazyColumn in the same Box; shown only for a loaded
                            // but empty list, not while data is still in a loading or other
                            // non-Success state.
                            if (uiState.documentsData is WriteOffDocumentsData.Success
                                && documentList.isEmpty()
                            ) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(id = R.string.no_write_off_documents),
                                    icon = AppTheme.icons.x24.document,
                                    iconColor = AppTheme.colors.iconAdditional,
                                    buttonText = stringResource(id = R.string.create),
                                    onButtonClick = {
                                        postEvent(WriteOffDocumentListUIEvent.Create)
                                    }
                                )
                            }
                            // Error takes the same full-size overlay with negative colours; its
                            // button posts Retry so the view model reloads rather than the screen.
                            if (uiState.documentsData is WriteOffDocumentsData.Error) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(id = R.string.write_off_documents_loading_error),
                                    textColor = AppTheme.colors.negative,
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(id = R.string.try_again),
                                    onButtonClick = {
                                        postEvent(WriteOffDocumentListUIEvent.Retry)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The activity is captured here because the Back route event closes the whole activity
        // instead of popping the stack.
        val activity = LocalContext.current.getActivity()

        val router = LocalRouter.currentOrThrow
        // Keyed on the screen instance so the same lambda is handed to BackHandler across
        // recompositions.
        val onBack: () -> Unit = remember(this) {
            {
                postEvent(WriteOffDocumentListUIEvent.BackClick)
            }
        }

        val navigator = LocalStackNavigator.currentOrThrow
        BackHandler(onBackPressed = onBack)

        // The launcher must be registered during composition, before any GkAuthScreen route event
        // can call launch on it.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) {
            // A false result, for example a cancelled auth, posts nothing, leaving the view model
            // in its current state.
            if (it) {
                postEvent(WriteOffDocumentListUIEvent.GkAuthSuccess)
            }
        }

        // The sorting sheet's choice comes back as a result and is forwarded unchanged; the view
        // model then applies it.
        ResultEffect<DocumentListSortingBottomSheetResult> {
            postEvent(
                WriteOffDocumentListUIEvent.SortingSelected(
                    it.sorting
                )
            )
        }

        // The detail screen reports which document it handled and what action was taken, so the
        // list can react to that single document.
        ResultEffect<WriteOffDocumentDetailScreenResult> {
            postEvent(
                WriteOffDocumentListUIEvent.DocumentDetailResult(
                    it.documentId,
                    it.action
                )
            )
        }

        // Clearing uiMessage first drops any pending message before navigation, so it is not shown
        // again on return.
        RouteEventsEffect { event ->
            uiMessage = null
            // The when covers every route event handled here; Back is the only one that leaves the
            // activity, and the rest push screens or open a sheet on the stack navigator.
            when (event) {
                is WriteOffDocumentListRouteEvent.Back ->
                    activity.finish()

                is WriteOffDocumentListRouteEvent.GkAuthScreen ->
                    openGkAuth.launch(Any())

                is WriteOffDocumentListRouteEvent.Sorting ->
                    navigator.showBottomSheet(DocumentListSortingBottomSheet(event.sorting))

                is WriteOffDocumentListRouteEvent.CreateDocument ->
                    navigator.push(
                        WriteOffDocumentCreationScreen().withTransition(NodeTransition.SlideFromDownToUp)
                    )

                is WriteOffDocumentListRouteEvent.DocumentDetail ->
                    navigator.push(
                        DocumentDetailScreen(event.documentId).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
            }
        }
    }

    /**
     * Only a single int is written; createFromParcel reads it back and ignores it, and the two
     * must stay in step if anything else is added.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android looks up a static field with that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<WriteOffDocumentListScreen> {
        override fun createFromParcel(parcel: Parcel): WriteOffDocumentListScreen {
            // The value is read and discarded so the parcel position matches what writeToParcel
            // wrote; the screen itself carries no data.
            parcel.readInt()
            return WriteOffDocumentListScreen()
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<WriteOffDocumentListScreen?>(size)
    }
}

/**
 * The sorting icon is rotated 180 degrees for ascending order and left unrotated for descending.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE: Float = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE: Float = 0f

private const val DOCUMENT_PREFIX: String = "DOCUMENT_"

/**
 * Used only for a non-empty list; with no documents it would still show a zero sum and the zero
 * plural form.
 */
@Composable
internal fun DocumentListHeader(
    documents: List<UiWriteOffDocument>,
    sorting: UiDocumentListSorting?,
    isVisibleTotalSum: Boolean = false,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Documents with a null sum count as zero. With the flag on, documents with sumOfAllPositions
    // 10.5 and null give 10.5; with it off, the same is done over sumOfAllPositionsAtCost. The sum
    // runs in Double, and the result is then converted to Float for PriceString.
    val totalSum = when (isVisibleTotalSum) {
        true -> documents.sumOf { (it.sumOfAllPositions ?: 0f).toDouble() }
        else -> documents.sumOf { (it.sumOfAllPositionsAtCost ?: 0f).toDouble() }
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background5),
    ) {
        // Three references: the count text sits above the sum text, and the sort button is aligned
        // to the sum text's baseline.
        val (totalDocText, totalSumText, sortButton) = createRefs()
        val offsetSide = AppTheme.dimens.offset.side
        val buttonSmallPadding = AppTheme.dimens.offset.buttonHorizontalSmallest

        // The label and formatted price are joined with two spaces and upper-cased together, so
        // the price's own text is upper-cased as well.
        Text(
            text = "${stringResource(R.string.for_sum)}  ${PriceString(totalSum.toFloat())}".uppercase(),
            modifier = Modifier.constrainAs(totalSumText) {
                // The sum text anchors the layout at bottom-start; the other two elements are
                // placed relative to it.
                bottom.linkTo(parent.bottom, margin = offsetSide)
                start.linkTo(parent.start, margin = offsetSide)
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
        val textMargin = AppTheme.dimens.offset.dp2
        // count picks the plural form, and documents.size is passed again as the format argument,
        // so the number appears in the text.
        Text(
            text = pluralStringResource(
                id = R.plurals.active_documents_count,
                count = documents.size,
                documents.size,
            ).uppercase(),
            modifier = Modifier.constrainAs(totalDocText) {
                // Linked to both the parent top and the sum text, so the count sits in the space
                // between them with a doubled side offset above.
                top.linkTo(parent.top, margin = offsetSide * 2)
                bottom.linkTo(totalSumText.top, margin = textMargin)
                start.linkTo(totalSumText.start)
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
        // Without a sorting value the button is not drawn at all, leaving only the two text lines.
        sorting?.let {
            // An exhaustive when over the sort types; adding a type fails to compile until it gets
            // a label here.
            val sortText = stringResource(id = when (sorting.type) {
                UiDocumentListSorting.Type.CREATION_DATE -> R.string.creation_date_sort_type
                UiDocumentListSorting.Type.REASON -> R.string.reason_sort_type
            })
            AppContentButton(
                modifier = Modifier.constrainAs(sortButton) {
                    // Baseline alignment keeps the button text level with the sum text despite the
                    // button's own height.
                    baseline.linkTo(totalSumText.baseline)
                    // The end margin is reduced by the button's small horizontal padding, so its
                    // visible content lines up with the side offset used by the texts.
                    end.linkTo(parent.end, margin = offsetSide - buttonSmallPadding)
                },
                onClick = onSortClick,
                text = sortText,
                icon = {
                    Icon(
                        icon = AppTheme.icons.x16.sorting,
                        modifier = Modifier.rotate(if (sorting.isDescending) SORT_BUTTON_ICON_DESCENDING_ANGLE else SORT_BUTTON_ICON_ASCENDING_ANGLE),
                        tint = AppTheme.colors.iconSecondary,
                    )
                },
                contentColor = AppTheme.colors.textSecondary,
                textStyle = AppTheme.typography.captionMedium,
            )
        }
    }
}
