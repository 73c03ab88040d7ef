/*
 * Shows the acceptance details of one pallet and works as a thin layer between the user and a view
 * model: taps, text edits and checkbox changes become UI events, and route events coming back
 * become navigation, login launches or a result for the previous screen. The screen posts Init
 * with its pallet id, then draws whatever the view model's state holds, under a loader while
 * loading. A retail config flag picks one of two layouts: a photo layout with a violation radio
 * list and a photo strip, or a layout built from the consignment note, pallet identifier and
 * pallet details components. Photos from the camera screen and a violation chosen in a bottom
 * sheet come back through result listeners and are forwarded as the same events the on-screen
 * controls send.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import org.koin.compose.koinInject
import ru.x5.mrm.acceptance.positions.ui.PalletPositionsScreen
import ru.x5.mrm.acceptance.ui.components.ConsignmentNote
import ru.x5.mrm.acceptance.ui.components.PalletDetails
import ru.x5.mrm.acceptance.ui.components.PalletIdentifier
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsFooterButton
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsRouteEvent
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsUIEvent
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.takePhoto.ui.TakePhotoScreen
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.palletAcceptance.uiComponents.ConsignmentTitle
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * A parcelable screen whose only stored value is the pallet id; everything shown is read from the
 * view model state that the Init event fills.
 */
class PalletDetailsScreen(
    private val palletId: Long
) : VMScreen<PalletDetailsUIEvent, PalletDetailsUIState, PalletDetailsRouteEvent>(),
    ResultScreen<PalletDetailsScreenResult> {

    /**
     * The AndroidX viewModel call returns the instance kept by the current ViewModelStoreOwner, so
     * recompositions and configuration changes reuse one view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletDetailsUIEvent, PalletDetailsUIState, PalletDetailsRouteEvent, *> =
        viewModel<PalletDetailsViewModel>()

    /**
     * Registers the activity launchers and result listeners before RouteEventsEffect starts, so
     * every target a route event can name is ready when the event arrives.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Fails right away if no stack navigator or router is provided to this composition,
        // instead of failing later inside an event handler.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // Kept so the focused text field can be cleared before the violation bottom sheet opens.
        val focusManager = LocalFocusManager.current
        // Used for the plain GkAuth route event; a successful login posts GkAuthSuccess, and a
        // failed or cancelled one posts nothing, so the view model simply gets no event.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { isSuccess ->
            if (isSuccess) {
                // The view model runs the action that needed the login after receiving this event.
                postEvent(PalletDetailsUIEvent.GkAuthSuccess)
            }
        }
        // Decides which action follows a successful login started by a Login route event
        var isViolationLogin by remember { mutableStateOf(false) }
        // A second launcher for the same contract, kept apart so its callback can pick a follow-up
        // action that differs from the plain GkAuth flow.
        val openGkAuthWithViolation = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { isSuccess ->
            if (isSuccess && isViolationLogin) {
                postEvent(PalletDetailsUIEvent.OnViolationClick)
            }
            if (isSuccess && !isViolationLogin) {
                postEvent(PalletDetailsUIEvent.SaveWithoutSendPhoto)
            }
        }

        // Runs when the camera screen pushed below returns its result, and passes the taken photos
        // to the view model, which adds them to the state the photo strip draws.
        ResultEffect<TakePhotoScreenResult> { result ->
            postEvent(PalletDetailsUIEvent.TakePhotoResult(result.photos))
        }

        // The violation picked in the bottom sheet goes through the same event as the on-screen
        // radio buttons, so both ways of choosing end in one handler.
        ResultEffect<ViolationsBottomSheetResult> { result ->
            postEvent(PalletDetailsUIEvent.OnViolationSelected(result.violationId))
        }

        // The system back gesture is turned into an event instead of popping here, so the view
        // model decides whether to answer with Back or with BackWithResult.
        BackHandler { postEvent(PalletDetailsUIEvent.BackClick) }

        // Each route event from the view model is handled exactly once here; every branch either
        // changes the navigation stack or starts a login.
        RouteEventsEffect { event ->
            when (event) {
                is PalletDetailsRouteEvent.Back -> navigator.pop()
                is PalletDetailsRouteEvent.GkAuth -> openGkAuth.launch(Any())
                is PalletDetailsRouteEvent.Gallery -> {
                    // The gallery opens at the index the view model found for the tapped photo,
                    // sliding up from the bottom.
                    navigator.push(
                        GalleryScreen(event.photos, event.photoIndex).withTransition(
                            NodeTransition.SlideFromDownToUp
                        )
                    )
                }

                is PalletDetailsRouteEvent.TakePhoto -> {
                    // Pushed on top of this screen; its photos come back through the
                    // TakePhotoScreenResult listener above.
                    navigator.push(
                        TakePhotoScreen(TakePhotoScreenParameters(true)).withTransition(
                            NodeTransition.SlideFromDownToUp
                        )
                    )
                }

                is PalletDetailsRouteEvent.Positions -> {
                    // Opens the positions list for the arrival and pallet ids carried by the
                    // event.
                    navigator.push(PalletPositionsScreen(event.arrivalId, event.palletId))
                }

                is PalletDetailsRouteEvent.BackWithResult -> {
                    // Packs how many photos were sent and whether the pallet status changed, so
                    // the previous screen can refresh from these two values.
                    val result = PalletDetailsScreenResult(
                        event.sentPhotosCount, event.isUpdateStatusPallet
                    )
                    // The result key is the result class's canonical name; the cast to String
                    // throws if that name is null, which Java returns for local and anonymous
                    // classes.
                    pop(
                        navigator,
                        PalletDetailsScreenResult::class.java.canonicalName as String,
                        result
                    )
                }

                is PalletDetailsRouteEvent.ChooseViolation -> {
                    // Clears focus first so no text field keeps focus and the keyboard behind the
                    // sheet.
                    focusManager.clearFocus()
                    // The sheet gets the violations list as it stands at the moment of the event;
                    // later state changes do not reach a sheet that is already open.
                    navigator.showBottomSheet(ViolationsBottomSheet(uiState.violations))
                }

                is PalletDetailsRouteEvent.Login -> {
                    // Set before launching, so the callback of this login reads the value that
                    // belongs to this event.
                    isViolationLogin = event.isViolationLogin
                    openGkAuthWithViolation.launch(Any())
                }
            }
        }
    }

    /**
     * Builds the screen from the current state; every change posted by the view model recomposes
     * the parts that read it.
     */
    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // Asks the view model to load the pallet given to the screen.
                InitEffect { postEvent(PalletDetailsUIEvent.Init(palletId)) }

                // Clearing uiMessage on dismiss lets the same message be shown again later,
                // because the effect below only restarts when the value changes.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Restarts on every new message; a null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                // The config provider comes from the Koin container.
                val retailConfigProvider = koinInject<RetailConfigProvider>()
                // Remembered with no keys, so the config is read once per composition of this
                // screen and a later config change is not picked up while it stays on screen.
                val isVisiblePhotoPallet = remember {
                    retailConfigProvider.getConfig(AcceptanceConfig::class).isVisiblePhotoPallet
                }
                // May be null when no keyboard controller is available, hence the safe calls in
                // the footer buttons.
                val keyboardController = LocalSoftwareKeyboardController.current

                // While isLoading is true the loader covers the whole scaffold, so none of the
                // buttons can post events during loading.
                LoaderV2(isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(PalletDetailsUIEvent.BackClick) }) {
                                        Icon(AppTheme.icons.x24.arrowBack)
                                    }
                                },
                                title = stringResource(R.string.pallet),
                                elevation = AppTheme.elevations.none,
                            )
                        },
                        bottomBar = {
                            AppFooterBar(
                                collapsedContent = {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // In the photo layout Save stays disabled until at least
                                        // one photo is in the state; with zero photos it cannot be
                                        // tapped.
                                        if (isVisiblePhotoPallet) {
                                            AppPrimaryButton(
                                                onClick = { postEvent(PalletDetailsUIEvent.SaveClick) },
                                                modifier = Modifier.weight(1f),
                                                enabled = uiState.photos.isNotEmpty(),
                                                text = stringResource(R.string.save),
                                            )
                                        } else {
                                            // Without the photo layout the view model picks the
                                            // footer button; either way the keyboard is hidden
                                            // before the event is posted.
                                            when (uiState.footerButton) {
                                                // Close posts the same event as the back arrow and
                                                // the system back gesture.
                                                PalletDetailsFooterButton.CLOSE -> {
                                                    AppSecondaryButton(
                                                        onClick = {
                                                            keyboardController?.hide()
                                                            postEvent(PalletDetailsUIEvent.BackClick)
                                                        },
                                                        modifier = Modifier.weight(1f),
                                                        text = stringResource(R.string.close),
                                                    )
                                                }

                                                // Save in this layout posts SaveWithoutSendPhoto,
                                                // which may lead to a Login route event with
                                                // isViolationLogin false.
                                                PalletDetailsFooterButton.SAVE -> {
                                                    AppPrimaryButton(
                                                        onClick = {
                                                            keyboardController?.hide()
                                                            postEvent(PalletDetailsUIEvent.SaveWithoutSendPhoto)
                                                        },
                                                        modifier = Modifier.weight(1f),
                                                        text = stringResource(R.string.save),
                                                    )
                                                }
                                            }
                                        }
                                    }
                                },
                            )
                        },
                    ) { paddingValues ->
                        if (isVisiblePhotoPallet) {
                            // The scaffold padding comes before the scroll modifier, so the
                            // scrolling area sits inside the top and bottom bars.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(paddingValues)
                                    .verticalScroll(rememberScrollState()),
                            ) {
                                // Everything below scrolls as one column; only the photo strip has
                                // its own horizontal scroll.
                                Column {
                                    // The banner is drawn only while the state holds a message.
                                    uiState.bannerMessage?.let {
                                        Banner(
                                            message = it,
                                            leftIcon = AppTheme.icons.x24.info,
                                            contentColor = AppTheme.colors.textWhite,
                                            backgroundColor = AppTheme.colors.info,
                                        )
                                    }
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(AppTheme.colors.surface)
                                            .padding(AppTheme.dimens.offset.dp16),
                                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                    ) {
                                        // The pallet identifier is nullable until the data loads;
                                        // getOrDummy supplies the text shown in its place.
                                        Text(
                                            text = stringResource(
                                                R.string.number_prefix,
                                                uiState.palletIdentifierData?.identifier.getOrDummy()
                                            ),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.body2,
                                        )
                                        // The title is built from the consignment, its alcohol
                                        // type and its confidential flag.
                                        ConsignmentTitle(
                                            uiState.consignment.getOrDummy(),
                                            uiState.alcoholType,
                                            uiState.isConfidential,
                                        )
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                        ) {
                                            // A missing supplier name shows as empty text, so the
                                            // date on the right keeps its place.
                                            Text(
                                                text = uiState.supplierName ?: "",
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.body2,
                                            )
                                            // The date is formatted again only when
                                            // deliveryDateTime changes; a null date goes through
                                            // getOrDummy like the identifier.
                                            val dateTimeText = remember(uiState.deliveryDateTime) {
                                                uiState.deliveryDateTime
                                                    ?.format(DateTimePattern.DD_MM_YY)
                                                    .getOrDummy()
                                            }
                                            Text(
                                                text = dateTimeText,
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.body2,
                                            )
                                        }
                                    }
                                    // Separates the pallet header block from the positions row.
                                    ContentDivider()
                                    // The clickable modifier comes before the paddings, so the
                                    // padded area of the row is tappable too.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(AppTheme.colors.surface)
                                            .clickable { postEvent(PalletDetailsUIEvent.PositionsClick) }
                                            .padding(AppTheme.dimens.offset.side)
                                            .padding(vertical = AppTheme.dimens.offset.dp4),
                                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = stringResource(R.string.positions_list_on_pallet),
                                            modifier = Modifier.weight(1f),
                                            color = AppTheme.colors.textPrimary,
                                            style = AppTheme.typography.body1,
                                        )
                                        // The position count is nullable until the pallet details
                                        // load; getOrEmpty turns it into the shown text.
                                        Text(
                                            text = uiState.palletDetails?.positionsCount.getOrEmpty(),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.body2,
                                        )
                                        // The chevron marks the row as opening another screen.
                                        Icon(
                                            AppTheme.icons.x24.chevronRight,
                                            tint = AppTheme.colors.iconAdditional,
                                        )
                                    }
                                    // The violations, the act checkbox and the photo strip appear
                                    // only after pallet details have loaded.
                                    if (uiState.palletDetails != null) {
                                        // Heads the violation choice that follows.
                                        Header(
                                            title = stringResource(R.string.violations_select_type_in_parentheses),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = AppTheme.dimens.offset.dp8),
                                            backgroundColor = AppTheme.colors.surface,
                                        )
                                        // The checkbox appears only when the state allows adding
                                        // to the act; a tap sends no value, so the view model
                                        // flips the flag it holds.
                                        if (uiState.isAddToActAvailable) {
                                            AppCheckboxButton(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(AppTheme.colors.surface),
                                                checked = uiState.isAddToActChecked,
                                                paddings = PaddingValues(AppTheme.dimens.offset.side),
                                                onClick = {
                                                    viewModel.postEvent(PalletDetailsUIEvent.AddToActCheckChange)
                                                },
                                            ) {
                                                Text(
                                                    text = stringResource(R.string.add_to_act),
                                                    color = AppTheme.colors.textPrimary,
                                                    style = AppTheme.typography.body1,
                                                )
                                            }
                                        }
                                        // One radio button per violation, checked from the state;
                                        // a tap sends the violation id and the view model decides
                                        // which entries become checked.
                                        uiState.violations.forEach { violation ->
                                            AppRadioButton(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(AppTheme.colors.surface),
                                                checked = violation.isChecked,
                                                paddings = PaddingValues(AppTheme.dimens.offset.side),
                                                onChecked = {
                                                    viewModel.postEvent(
                                                        PalletDetailsUIEvent.OnViolationSelected(violation.id)
                                                    )
                                                },
                                            ) {
                                                Text(
                                                    text = violation.name,
                                                    modifier = Modifier.weight(1f),
                                                    color = AppTheme.colors.textPrimary,
                                                    style = AppTheme.typography.body1,
                                                )
                                            }
                                        }
                                        // The title carries the photo count, so three photos give
                                        // the pallet photos text followed by a space and 3.
                                        Header(
                                            title = stringResource(R.string.pallet_photos) + " " + uiState.photos.size,
                                            modifier = Modifier.fillMaxWidth(),
                                            backgroundColor = AppTheme.colors.surface,
                                        )
                                        // Held here so the effect below can read and move the
                                        // strip's scroll position.
                                        val photosLazyListState = rememberLazyListState()
                                        // True while the photo row is scrolled away from its start
                                        val scrollToFirst by remember {
                                            derivedStateOf {
                                                // Either a later first item or a partial scroll
                                                // counts as moved away; index 0 with offset 12 gives
                                                // true, index 0 with offset 0 gives false.
                                                photosLazyListState.firstVisibleItemIndex != 0 ||
                                                    photosLazyListState.firstVisibleItemScrollOffset != 0
                                            }
                                        }
                                        // The effect restarts when the number of photos changes, and
                                        // brings the row back to the start only if it has moved away.
                                        LaunchedEffect(uiState.photos.size) {
                                            // When the row is already at its start no scroll call
                                            // is made.
                                            if (scrollToFirst) {
                                                photosLazyListState.scrollToItem(0)
                                            }
                                        }
                                        // The add tile and the photos share one row, all of the
                                        // same size and spacing.
                                        LazyRow(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.surface),
                                            state = photosLazyListState,
                                            contentPadding = PaddingValues(
                                                start = AppTheme.dimens.offset.side,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.side,
                                            ),
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                        ) {
                                            // The add tile is always the first item, so the row
                                            // still has something to tap when no photos exist.
                                            item {
                                                // Clipping comes before clickable, so the tap ripple
                                                // follows the rounded shape.
                                                Box(
                                                    modifier = Modifier
                                                        .size(AppTheme.dimens.size.imageL)
                                                        .clip(AppTheme.shapes.small)
                                                        .clickable { postEvent(PalletDetailsUIEvent.AddPhotoClick) }
                                                        .background(AppTheme.colors.background5, AppTheme.shapes.small)
                                                        .border(1.dp, AppTheme.colors.border, AppTheme.shapes.small),
                                                    contentAlignment = Alignment.Center,
                                                ) {
                                                    Icon(
                                                        AppTheme.icons.x24.addFilled,
                                                        tint = AppTheme.colors.iconAdditional,
                                                    )
                                                }
                                            }
                                            // Each photo is its own key, so LazyRow keeps item
                                            // state across inserts; LazyRow requires keys to be
                                            // unique and throws on duplicates, so the same photo
                                            // value must not appear twice in the list.
                                            items(uiState.photos, key = { it }) { photo ->
                                                AsyncImage(
                                                    model = photo,
                                                    contentDescription = null,
                                                    contentScale = ContentScale.Crop,
                                                    modifier = Modifier
                                                        .size(AppTheme.dimens.size.imageL)
                                                        .clip(AppTheme.shapes.small)
                                                        .clickable {
                                                            // The view model finds the photo's index in its own
                                                            // list, so the add tile in row slot 0 does not shift it.
                                                            postEvent(
                                                                PalletDetailsUIEvent.PhotoClick(photo)
                                                            )
                                                        },
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Here the scroll modifier comes before the scaffold padding, so the
                            // padding sits inside the scrolling content.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(paddingValues),
                            ) {
                                uiState.bannerMessage?.let {
                                    Banner(
                                        message = it,
                                        leftIcon = AppTheme.icons.x24.info,
                                        contentColor = AppTheme.colors.textWhite,
                                        backgroundColor = AppTheme.colors.info,
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(AppTheme.colors.surface),
                                ) {
                                    // The consignment note block is drawn only when the state
                                    // holds one.
                                    uiState.consignmentNote?.let {
                                        ConsignmentNote(
                                            Modifier.padding(
                                                horizontal = AppTheme.dimens.offset.side,
                                                vertical = AppTheme.dimens.offset.dp16,
                                            ),
                                            it,
                                        )
                                    }
                                    // The divider is drawn even when the note or the identifier is
                                    // missing.
                                    ContentDivider(modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp24))
                                    // The pallet identifier block is drawn only when the state
                                    // holds one.
                                    uiState.palletIdentifierData?.let {
                                        PalletIdentifier(
                                            Modifier.padding(
                                                horizontal = AppTheme.dimens.offset.side,
                                                vertical = AppTheme.dimens.offset.dp16,
                                            ),
                                            it,
                                        )
                                    }
                                }
                                // Pallet details get three callbacks: text edits, a violation tap
                                // that may lead to the bottom sheet or a login, and confirmation
                                // checkbox changes.
                                uiState.palletDetails?.let {
                                    // The last argument is the config flag, which is always false
                                    // in this branch.
                                    PalletDetails(
                                        Modifier.padding(top = AppTheme.dimens.offset.dp8),
                                        it,
                                        { text -> postEvent(PalletDetailsUIEvent.OnActualTextChanged(text)) },
                                        { postEvent(PalletDetailsUIEvent.OnViolationClick) },
                                        { isChecked -> postEvent(PalletDetailsUIEvent.OnConfirmChecked(isChecked)) },
                                        isVisiblePhotoPallet,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes only the pallet id; createFromParcel reads it back with readLong, so writing and
     * reading must keep the same order and type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(palletId)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android finds a Parcelable's creator through a
     * static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<PalletDetailsScreen> {
        /**
         * Rebuilds the screen from the pallet id alone; the view model state is not part of the
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel): PalletDetailsScreen {
            return PalletDetailsScreen(parcel.readLong())
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<PalletDetailsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
