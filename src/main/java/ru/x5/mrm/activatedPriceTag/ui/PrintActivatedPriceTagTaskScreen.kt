/*
 * Presents one task's list of activated price tags for printing, and turns user actions and
 * view-model route events into navigation. The screen is a Parcelable VMScreen that keeps only the
 * task id and name. ScreenContent posts Init with the id and renders uiState.priceTags in a lazy
 * list, under a top bar and above a footer with Print and Complete buttons. Clicks become UI
 * events. HandleRouteEvents answers the view model's route events in one of three ways: it pops
 * the stack, launches the print activity with the tags and task id, or launches GK authentication.
 * Results from those activities are posted back as UI events.
 */
package ru.x5.mrm.activatedPriceTag.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskRouteEvent
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskUiEvent
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskUiState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
* Принт ценников для задачи
* [id] - id задачи
* [taskName] - название/номер задачи
*/
fun printActivatedPriceTagScreen(
    id: Long,
    taskName: String
): NavigationNode = PrintActivatedPriceTagTaskScreen(id, taskName)

/**
 * Key for the list's header row; LazyColumn keys must be unique, so this value may not coincide
 * with any item key built from the prefix below.
 */
private const val PRODUCT_LIST_HEADER_KEY = "PRODUCT_LIST_HEADER"
/**
 * Prefix joined with a product article to form each row key, e.g. article 1234 gives
 * PRODUCT_LIST_ITEM_1234.
 */
private const val PRODUCT_LIST_ITEM_KEY_PREFIX = "PRODUCT_LIST_ITEM_"

/**
 * The screen is Parcelable and keeps only taskId and taskName as its own state, so it can be saved
 * and rebuilt from a Parcel; everything else comes from the view model.
 */
class PrintActivatedPriceTagTaskScreen(
    private val taskId: Long,
    private val taskName: String
) : VMScreen<
        PrintActivatedPriceTagTaskUiEvent,
        PrintActivatedPriceTagTaskUiState,
        PrintActivatedPriceTagTaskRouteEvent>(),
    Parcelable {

    /**
     * Rebuilds the screen from a Parcel, reading the long and then the string in the order
     * writeToParcel writes them; a null name fails at the !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        taskId = parcel.readLong(),
        taskName = parcel.readString()!!,
    )

    /**
     * Gets the view model through the androidx viewModel() helper, so it is tied to the current
     * ViewModelStoreOwner and outlives recomposition and configuration changes.
     */
    @Composable
    override fun getViewModel() = viewModel<PrintActivatedPriceTagTaskViewModel>()

    /**
     * Both activity launchers are registered here unconditionally during composition, because
     * rememberLauncherForActivityResult must register before any route event can call launch on
     * them.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        val openPrintPriceTag = rememberLauncherForActivityResult(
            router.contractPrintPriceTag()
        ) {
            // Any result from the print activity, a cancel included, is reported as
            // SuccessPrintEvent, since the callback ignores its value.
            postEvent(PrintActivatedPriceTagTaskUiEvent.SuccessPrintEvent)
        }

        val openGkAuth = rememberLauncherForActivityResult(
            router.contractGKAuth()
        ) { isSuccess ->
            if (isSuccess) {
                // Only a true result posts GkAuthSuccess; a failed or cancelled login sends
                // nothing, so the view model gets no event at all.
                viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.GkAuthSuccess)
            }
        }

        // Each route event maps to exactly one navigation action; results of the two launched
        // activities come back through the callbacks above as UI events, not here.
        RouteEventsEffect { event ->
            when (event) {
                is PrintActivatedPriceTagTaskRouteEvent.Back -> {
                    // Leaves the screen by popping the local stack navigator; the back icon never
                    // pops directly but waits for this event.
                    navigator.pop()
                }

                is PrintActivatedPriceTagTaskRouteEvent.Print -> {
                    // The print activity gets the tag list carried by the event together with this
                    // screen's taskId.
                    openPrintPriceTag.launch(
                        PrintPriceTagParameters(
                            event.productPriceTags,
                            taskId
                        )
                    )
                }

                is PrintActivatedPriceTagTaskRouteEvent.LoginGk -> {
                    // Starts GK login; the contract input is a bare Any(), so no data goes with
                    // it, and the outcome arrives in the openGkAuth callback.
                    openGkAuth.launch(Any())
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Posts Init with the task id, handing the view model the task to work on; the loader,
        // list and buttons below all read the resulting state.
        InitEffect { postEvent(PrintActivatedPriceTagTaskUiEvent.Init(taskId)) }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage to null, which lets the same message be
                // shown again later, because the LaunchedEffect below restarts only when uiMessage
                // changes.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                LaunchedEffect(uiMessage) {
                    // Runs on each new uiMessage value; null shows nothing.
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                val appTopBarState = rememberAppTopBarState()

                // LoaderV2 wraps the whole scaffold and is driven by isLoading from the base
                // screen state.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        backgroundColor = AppTheme.colors.background5,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        bottomBar = {
                            AppFooterBar(
                                content = {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(
                                                horizontal = AppTheme.dimens.offset.side
                                            ),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Print is enabled only while uiState.priceTags is
                                        // non-empty, so an empty list can never send a Print
                                        // event; Complete has no such guard.
                                        AppTextButton(
                                            enabled = uiState.priceTags.isNotEmpty(),
                                            onClick = { postEvent(PrintActivatedPriceTagTaskUiEvent.Print) },
                                            text = stringResource(R.string.print)
                                        )
                                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                        // weight(1f) gives the primary button all the row width
                                        // left after the text button and spacer.
                                        AppPrimaryButton(
                                            modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.complete),
                                            onClick = { postEvent(PrintActivatedPriceTagTaskUiEvent.Complete) }
                                        )
                                    }
                                }
                            )
                        },
                        content = { paddingValues ->
                            BackdropScaffold(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(paddingValues),
                                header = {
                                    AppTopBar(
                                        appTopBarState = appTopBarState,
                                        navigationIcon = {
                                            IconButton(
                                                onClick = { postEvent(PrintActivatedPriceTagTaskUiEvent.BackClick) }
                                            ) {
                                                // The back button posts BackClick instead of
                                                // popping, leaving the decision to the view model;
                                                // the icon is decorative, with no content
                                                // description.
                                                Icon(
                                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                                    contentDescription = null
                                                )
                                            }
                                        },
                                        title = stringResource(R.string.task),
                                        subtitle = taskName,
                                        backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                        contentColor = AppTheme.colors.textWhite,
                                        contentSecondaryColor = AppTheme.colors.textWhiteSecondary,
                                        contentIconColor = AppTheme.colors.iconWhite,
                                        elevation = AppTheme.elevations.none,
                                    )
                                },
                                backLayerContent = {},
                                frontLayerContent = {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(AppTheme.colors.surface),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The outer column stacks the fixed instruction text above
                                        // the list box, which fills the remaining height.
                                        Column {
                                            Column(
                                                modifier = Modifier.padding(
                                                    horizontal = AppTheme.dimens.offset.side,
                                                    vertical = AppTheme.dimens.offset.dp4
                                                )
                                            ) {
                                                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                                Text(
                                                    text = stringResource(R.string.needs_to_be_done),
                                                    color = AppTheme.colors.textSecondary,
                                                    style = AppTheme.typography.caption,
                                                )
                                                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                                Text(
                                                    text = stringResource(R.string.text_task_print_price),
                                                    color = AppTheme.colors.textPrimary,
                                                    style = AppTheme.typography.body1,
                                                )
                                                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
                                            }

                                            // weight(1f) bounds the list to the height left below
                                            // the instructions, so the LazyColumn scrolls inside
                                            // it instead of measuring unbounded.
                                            Box(
                                                modifier = Modifier.weight(1f),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                // Indent handed to every row: two side offsets plus
                                                // the image size; with, say, a 16dp side and a 40dp
                                                // image it is 16*2+40 = 72dp.
                                                val dividerPadding = AppTheme.dimens.offset.side * 2 +
                                                        AppTheme.dimens.size.imageM

                                                LazyColumn {
                                                    // The header row shows the uppercased products
                                                    // label, a space and the tag count, so three tags
                                                    // give the label followed by " 3".
                                                    item(key = "PRODUCT_LIST_HEADER") {
                                                        Text(
                                                            modifier = Modifier
                                                                .fillMaxWidth()
                                                                .background(AppTheme.colors.background10)
                                                                .padding(
                                                                    start = AppTheme.dimens.offset.side,
                                                                    top = AppTheme.dimens.offset.dp32,
                                                                    end = AppTheme.dimens.offset.side,
                                                                    bottom = AppTheme.dimens.offset.dp16
                                                                ),
                                                            text = stringResource(R.string.products).uppercase() +
                                                                    " ${uiState.priceTags.size}",
                                                            color = AppTheme.colors.textSecondary,
                                                            style = AppTheme.typography.overline
                                                        )
                                                    }

                                                    // Rows are keyed by article, so articles must be
                                                    // unique in the list, because duplicate keys make
                                                    // LazyColumn throw; the keys also let Compose keep
                                                    // each row's state when the list changes.
                                                    items(
                                                        items = uiState.priceTags,
                                                        key = { item -> "PRODUCT_LIST_ITEM_${item.article}" }
                                                    ) { priceTag ->
                                                        PriceTagItem(
                                                            modifier = Modifier,
                                                            priceTag = priceTag,
                                                            dividerPadding = dividerPadding
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                },
                                frontLayerShape = AppTheme.shapes.large,
                                backLayerBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                frontLayerBackgroundColor = AppTheme.colors.background5,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Writes the long and then the string; this order must match the Parcel constructor, or the
     * fields are read back wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(taskId)
        dest.writeString(taskName)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android's Parcel looks
     * up to recreate this screen.
     */
    companion object CREATOR : Parcelable.Creator<PrintActivatedPriceTagTaskScreen> {

        override fun createFromParcel(parcel: Parcel) =
            PrintActivatedPriceTagTaskScreen(parcel)

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) =
            arrayOfNulls<PrintActivatedPriceTagTaskScreen>(size)
    }

    /**
     * Zero: the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0
}
