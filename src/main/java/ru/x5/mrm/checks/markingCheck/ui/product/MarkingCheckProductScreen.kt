/*
 * Shows one product during a mark check and connects its UI to a view model that owns the state.
 * The screen data goes to the view model as an Init event, both at start and whenever a returning
 * screen delivers new data. Taps, system back and hardware barcode scans become UI events. The
 * resulting uiState draws the top bar, info banner, marks panel, property list and footer. Route
 * events from the view model come back through HandleRouteEvents and turn into stack navigation or
 * a launch of the auth contract. The screen is Parcelable by writing only its data object.
 */
package ru.x5.mrm.checks.markingCheck.ui.product

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.checks.markingCheck.ui.marks.AlcoholMarksScreen
import ru.x5.mrm.checks.markingCheck.ui.marks.AlcoholMarksScreenData
import ru.x5.mrm.checks.markingCheck.ui.model.UiInfoType
import ru.x5.mrm.checks.markingCheck.ui.model.UiMark
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductRouteEvent
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductUIEvent
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductUIState
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanScreen
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanScreenData
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanUseCase
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Holds only its screen data; writeToParcel and CREATOR round-trip that single field, so anything
 * else the screen shows must come from the view model.
 */
internal class MarkingCheckProductScreen(private val data: MarkingCheckProductScreenData) :
    VMScreen<MarkingCheckProductUIEvent, MarkingCheckProductUIState, MarkingCheckProductRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkingCheckProductUIEvent, MarkingCheckProductUIState, MarkingCheckProductRouteEvent, *> {
        // viewModel() returns the instance held by the current ViewModelStoreOwner and creates it
        // only on the first call, so recompositions keep sharing one view model and its state.
        return viewModel<MarkingCheckProductViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Gives the view model the screen data to load from; ResultEffect in HandleRouteEvents
        // posts the same Init event later with data that comes back from another screen.
        InitEffect { postEvent(MarkingCheckProductUIEvent.Init(data)) }

        // While isLoading is true the scanner is disabled, so no NewBarcode events reach the view
        // model during a load; scanner errors go to postError instead.
        HardwareBarcodeScanner(
            onDetectedBarcode = {
                postEvent(MarkingCheckProductUIEvent.NewBarcode(it))
            },
            onError = ::postError,
            enabled = !isLoading,
        )

        AppTheme {
            SystemUi {
                // Dismissing a message resets uiMessage to null, so the next message, even one
                // equal to the last, changes the LaunchedEffect key below and is shown again.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                val collapsingAppTopBarState = rememberCollapsingAppTopBarState()
                // The scroll behavior is built on the collapsing bar's own topAppBarState, so the
                // nestedScroll connection on the body drives that same bar to collapse until only
                // its collapsed title is left.
                val topAppBarScrollBehavior =
                    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                        collapsingAppTopBarState.appTopBarState.topAppBarState
                    )
                // Restarts each time uiMessage changes; a null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),

                    topBar = {
                        MarkCheckTopBar(
                            state = collapsingAppTopBarState,
                            scrollBehavior = topAppBarScrollBehavior,
                            onBackClick = { postEvent(MarkingCheckProductUIEvent.BackClick) }
                        )
                    },
                    bottomBar = {
                        MarkCheckFooter(
                            uiState.isScanEnabled,
                            onScanClick = { postEvent(MarkingCheckProductUIEvent.ScanClick) },
                            onCompleteClick = { postEvent(MarkingCheckProductUIEvent.CompleteClick) }
                        )
                    }
                ) {
                    // Until the view model supplies a product the body stays empty, while the top
                    // bar falls back to getOrDummy values.
                    val product = uiState.product
                    if (product != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(it)
                                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            val info = uiState.info
                            // The banner and marks panel appear only when there is info; the marks
                            // panel also needs at least one mark, so a product with an empty marks
                            // list shows the banner alone.
                            if (info != null) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    ContentBanner(
                                        modifier = Modifier
                                            .background(AppTheme.colors.surface)
                                            .borderBottom(color = AppTheme.colors.divider)
                                            .padding(
                                                horizontal = AppTheme.dimens.offset.side,
                                                vertical = AppTheme.dimens.offset.dp8
                                            ),
                                        title = null,
                                        text = info.text,
                                        color = resolveColor(info.type),
                                        leftIcon = resolveIcon(info.type)
                                    )
                                    if (product.marks.isNotEmpty()) {
                                        MarksPanel(
                                            marks = product.marks,
                                            onClick = { postEvent(MarkingCheckProductUIEvent.MarksClick) },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .borderBottom(color = AppTheme.colors.divider)
                                        )
                                    }
                                }
                            }

                            // weight(1f) gives the list whatever height is left below the banner
                            // block, and the fabSpace bottom padding adds room after the last
                            // property row.
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace)
                            ) {
                                // A zero-height first item with a fixed key that takes no visible
                                // space; since it always sits above the properties, a list
                                // scrolled to the top stays anchored to it when the properties
                                // change.
                                item(key = "properties_spacer_key") {
                                    Spacer(
                                        modifier = Modifier.height(0.dp)
                                    )
                                }
                                // The index in the key keeps keys unique when values repeat: two
                                // properties whose value is "1" at indexes 2 and 5 get
                                // "property_1-2" and "property_1-5".
                                itemsIndexed(
                                    items = uiState.properties,
                                    key = { index, prop -> "property_${prop.value}-$index" }
                                ) { _, prop ->
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                horizontal = AppTheme.dimens.offset.side,
                                                vertical = AppTheme.dimens.offset.dp8
                                            )
                                    ) {
                                        // The title takes all width not used by the value, which
                                        // keeps each value pushed to the right edge at its natural
                                        // width.
                                        Text(
                                            text = prop.title,
                                            style = AppTheme.typography.body2,
                                            color = AppTheme.colors.textSecondary,
                                            modifier = Modifier.weight(1f)
                                        )
                                        Text(
                                            text = prop.value,
                                            style = AppTheme.typography.body1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // If nothing is left to pop on Back, this navigator is used together with the activity
        // below to close the host activity.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        // Only a true result is passed on as GkAuthSuccess; a false result posts nothing, so the
        // view model stays in its current state.
        val gkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { res ->
            if (res) postEvent(MarkingCheckProductUIEvent.GkAuthSuccess)
        }

        // Data returned by another screen as MarkingCheckProductScreenData restarts loading
        // through the same Init event used at startup.
        ResultEffect<MarkingCheckProductScreenData> { data ->
            postEvent(MarkingCheckProductUIEvent.Init(data))
        }
        // System back only posts BackClick; the actual pop happens when the view model answers
        // with a Back route event.
        BackHandler { postEvent(MarkingCheckProductUIEvent.BackClick) }
        RouteEventsEffect {
            when (it) {
                is MarkingCheckProductRouteEvent.Back -> {
                    // pop() returns false when the stack has nothing to pop, and then the whole
                    // activity is finished.
                    if (!navigator.pop()) activity.finish()
                }

                is MarkingCheckProductRouteEvent.Marks -> navigator.push(
                    AlcoholMarksScreen(
                        AlcoholMarksScreenData(it.title, it.marks)
                    )
                )

                is MarkingCheckProductRouteEvent.Scan -> navigator.push(
                    MarkingCheckScanScreen(
                        false,
                        MarkingCheckScanScreenData(
                            plu = it.plu,
                            productName = it.productName,
                            scanUseCase = it.scanUseCase
                        )
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is MarkingCheckProductRouteEvent.Complete -> navigator.replace(
                    MarkingCheckScanScreen(
                        true,
                        MarkingCheckScanScreenData(
                            plu = null,
                            productName = null,
                            scanUseCase = MarkingCheckScanUseCase.ALL
                        )
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is MarkingCheckProductRouteEvent.GkAuth -> {
                    // The auth contract is launched with a plain Any() as its input; the result
                    // arrives in the gkAuth callback above.
                    gkAuth.launch(Any())
                }
            }
        }
    }

    /**
     * The whole row is clickable and shows a fixed label with the number of marks on the right,
     * for example "3" for three marks, followed by a chevron.
     */
    @Composable
    private fun MarksPanel(
        marks: List<UiMark>,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .background(AppTheme.colors.surface)
                .clickable(onClick = onClick)
                .padding(AppTheme.dimens.offset.side)
        ) {
            Icon(AppTheme.icons.x24.checkList, tint = AppTheme.colors.iconAdditional)
            // The gap after the icon is twice the side offset, wider than the dp8 and dp4 gaps
            // used before the count and the chevron.
            Spacer(Modifier.width(2 * AppTheme.dimens.offset.side))
            Text(
                stringResource(R.string.mark_list_in_box),
                style = AppTheme.typography.body1,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
            Text(
                text = marks.size.toString(),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
            Icon(AppTheme.icons.x24.chevronRight, tint = AppTheme.colors.iconAdditional)
        }
    }


    /**
     * The expanded title shows the fixed check heading over a PLU line, and the collapsed title
     * shows the product name; both read uiState directly, so they update as the product loads.
     */
    @Composable
    private fun MarkCheckTopBar(
        state: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior,
        onBackClick: () -> Unit
    ) {
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        CollapsingAppTopBar(
            state = state,
            title = {
                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.mark_check),
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(
                            id = R.string.plu,
                            uiState.product?.plu.getOrDummy()
                        ),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary
                    )
                }
            },
            collapsedTitle = {
                Text(
                    text = uiState.product?.name.getOrDummy(),
                    style = AppTheme.typography.h6,
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        softwareKeyboardController?.hide()
                        onBackClick()
                    }
                ) {
                    Icon(
                        AppTheme.icons.x24.arrowBack,
                        tint = AppTheme.colors.iconAdditional
                    )
                }
            },
            elevation = AppTheme.elevations.none,
            collapsedElevation = AppTheme.elevations.none,
            scrollBehavior = scrollBehavior,
            collapsingContent = {
                BaseProductCardV2(
                    productName = uiState.product?.name.getOrDummy(),
                    productPlu = uiState.product?.plu.getOrDummy()
                )
            }
        )
    }

    /**
     * The scan button appears only when isScanEnabled is true; the ready button has weight(1f), so
     * it fills the whole row when scan is hidden and the remaining width when it is shown.
     */
    @Composable
    private fun MarkCheckFooter(
        isScanEnabled: Boolean,
        onScanClick: () -> Unit,
        onCompleteClick: () -> Unit
    ) {
        AppFooterBar({
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            ) {
                if (isScanEnabled) {
                    AppTextButton(
                        text = stringResource(R.string.scan),
                        onClick = onScanClick,
                    )
                }
                AppSecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.ready_state),
                    onClick = onCompleteClick,
                )
            }
        })
    }

    @Composable
    private fun resolveColor(type: UiInfoType): Color {
        // The when has no else branch, so a new UiInfoType value will not compile until it gets a
        // color here; WARNING and SCAN share the negative color.
        return when (type) {
            UiInfoType.SUCCESS -> AppTheme.colors.positive
            UiInfoType.WARNING, UiInfoType.SCAN -> AppTheme.colors.negative
        }
    }

    @Composable
    private fun resolveIcon(type: UiInfoType): AppIcon {
        // Unlike the color, each type gets its own icon, so WARNING and SCAN banners look alike in
        // color and differ only by icon.
        return when (type) {
            UiInfoType.SUCCESS -> AppTheme.icons.x24.checkOutlined
            UiInfoType.WARNING -> AppTheme.icons.x24.warningTriangleOutlined
            UiInfoType.SCAN -> AppTheme.icons.x24.scanBarcodeRay
        }
    }

    /**
     * Rebuilds a screen from the parcelled data, reading it with this class's class loader; the !!
     * throws if the parcel holds null where the data was expected.
     */
    companion object CREATOR : Parcelable.Creator<MarkingCheckProductScreen> {
        override fun createFromParcel(parcel: Parcel): MarkingCheckProductScreen {
            return MarkingCheckProductScreen(parcel.readParcelable(MarkingCheckProductScreen::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<MarkingCheckProductScreen?> {
            // Gives a typed array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the data object; createFromParcel reads it back the same way, so both sides
        // must stay in step.
        dest.writeParcelable(data, flags)
    }
}
