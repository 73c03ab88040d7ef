/*
 * Drives the cash box collection screen, in which the user enters a bag number and a count for
 * each banknote denomination, opens a separate screen for small denominations, and saves. User
 * input, navigation results and auth results all become UI events passed to postEvent. The view
 * model answers with UI state for rendering and with route events, which HandleRouteEvents turns
 * into navigation: the auth launcher, the details screen, the small denominations screen, the
 * verification bottom sheet, or closing the screen. The account verification flag is read from
 * retail config and sent with the Init event. The Parcelable part stores no screen data.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.maskFormatter
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionRouteEvent
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionUiEvent
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionUiState
import ru.x5.mrm.mainCashBox.collection.ui.collectionInfo.CashBoxCollectionInfoScreen
import ru.x5.mrm.mainCashBox.collection.ui.component.CashBoxCollectionFooter
import ru.x5.mrm.mainCashBox.collection.ui.component.MoneyRow
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreen
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenData
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheet
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationResultScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.utils.priceFormatter

/**
 * The class has no constructor parameters or fields, so any instance can stand in for another.
 * This is why parceling can rebuild the screen from nothing.
 */
class CashBoxCollectionScreen :
    VMScreen<CashBoxCollectionUiEvent, CashBoxCollectionUiState, CashBoxCollectionRouteEvent>(), Parcelable {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<CashBoxCollectionUiEvent, CashBoxCollectionUiState, CashBoxCollectionRouteEvent, *> {
        // The view model is obtained through the Compose viewModel() helper, so it is scoped to
        // the current ViewModelStoreOwner rather than created fresh on each recomposition.
        return viewModel<CashBoxCollectionViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // These values are read from composition locals. currentOrThrow makes a missing provider
        // fail at once rather than later, when a route event arrives.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is needed only so Finish can close it when the navigator has nothing left
        // to pop.
        val activity = LocalContext.current.getActivity()
        // The launcher is registered during composition, which activity result APIs require; it
        // cannot be created inside the event handler. Only an explicit true result counts as
        // success, so a null or false result (for example, the user backing out of auth) posts
        // nothing.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isAuthSuccess ->
                if (isAuthSuccess == true) {
                    postEvent(CashBoxCollectionUiEvent.GkAuthSuccess)
                }
            }
        )
        // Results from the small denominations screen come back as their count map and go to the
        // view model, which can then update its state, including smallDenominationsSum.
        ResultEffect<SmallDenominationsScreenResult> { result ->
            postEvent(CashBoxCollectionUiEvent.SmallDenominationsResult(result.countMap))
        }
        // The verification bottom sheet replies with a single boolean. True maps to the confirm
        // event and false to the negative event, the same event the logout button in the
        // unverified state sends.
        ResultEffect<IdentifyVerificationResultScreen> { result ->
            postEvent(
                if (result.isConfirmed) CashBoxCollectionUiEvent.OnConfirmVerificationClick
                else CashBoxCollectionUiEvent.OnNegativeVerificationClick
            )
        }
        // The handler is rebuilt only when the launcher, navigator or activity changes, so
        // RouteEventsEffect gets a stable callback across recompositions.
        val routeEventHandler = remember(openGkAuth, navigator, activity) {
            { event: CashBoxCollectionRouteEvent ->
                when (event) {
                    is CashBoxCollectionRouteEvent.Login ->
                        openGkAuth.launch(Any())

                    is CashBoxCollectionRouteEvent.OpenDetails ->
                        navigator.push(CashBoxCollectionInfoScreen(event.info))

                    is CashBoxCollectionRouteEvent.Finish ->
                        if (!navigator.pop()) activity.finish()

                    is CashBoxCollectionRouteEvent.OpenSmallDenominationsScreen ->
                        navigator.push(
                            SmallDenominationsScreen(
                                SmallDenominationsScreenData(
                                    id = event.id ?: throw IllegalStateException("collectionId cannot be null"),
                                    bagNumber = event.bugNumber,
                                    uiBigDenominations = event.bigDenomination,
                                    uiSmallDenominations = event.smallDenomination.toMutableMap()
                                )
                            )
                        )

                    is CashBoxCollectionRouteEvent.ShowIdentifyVerificationDialog -> {
                        // The verification step is shown as a bottom sheet on the same navigator
                        // rather than pushed as a screen. Its answer comes back through the
                        // ResultEffect above.
                        navigator.showBottomSheet(IdentifyVerificationBottomSheet(event.data))
                    }
                }
            }
        }
        // Route events from the view model are handed to the handler built above; without this
        // call, none of the navigation branches would ever run.
        RouteEventsEffect(routeEventHandler)

        // System back is turned into a Back event rather than popping directly, so the view model
        // decides whether to leave, just as with the top bar arrow.
        BackHandler { postEvent(CashBoxCollectionUiEvent.Back) }
    }

    /**
     * The body renders one of two states: an empty state asking the user to confirm the account,
     * or the collection form with its footer. Both are wrapped in the loader and scaffold.
     */
    @Composable
    override fun ScreenContent() {
        // Dismissing a message clears uiMessage, so the same message can be shown again later if
        // it is set once more.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // The effect restarts whenever uiMessage changes and shows only non-null values. When
        // uiMessage is cleared to null, the effect restarts but shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }
        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // The config is read once when this composable first enters composition, because remember
        // has no keys. A config change while the screen is open does not reach the Init event.
        val isShowIdentifyVerificationDialog = remember {
            retailConfigProvider.getConfig(CashBoxConfig::class).isShowVerificationDialogInCollection
        }
        InitEffect {
            postEvent(CashBoxCollectionUiEvent.Init(isShowIdentifyVerificationDialog))
        }
        // While isLoading is set, LoaderV2 wraps the whole scaffold, top bar included.
        LoaderV2(isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.collection_gk),
                        subtitle = uiState.name,
                        navigationIcon = {
                            IconButton(onClick = { postEvent(CashBoxCollectionUiEvent.Back) }) {
                                ArrowBackIcon()
                            }
                        }
                    )
                },
                backgroundColor = AppTheme.colors.surface
            ) {
                // This box paints the background5 colour behind both content branches, so a short
                // form or the empty state still fills the screen.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5)
                ) {
                    // Container with Content
                    if (uiState.isVerifiedProfile == false) {
                        // Shown only when isVerifiedProfile is exactly false. A null value falls
                        // through to the form, so an unknown verification status does not block
                        // input.
                        ListEmptyState(
                            text = stringResource(R.string.continue_working_need_confirm_account),
                            modifier = Modifier.fillMaxSize(),
                            iconColor = AppTheme.colors.negative,
                            icon = AppTheme.icons.x24.info,
                            textColor = AppTheme.colors.negative,
                            buttonText = stringResource(R.string.logout_account),
                            onButtonClick = { postEvent(CashBoxCollectionUiEvent.OnNegativeVerificationClick) },
                            backgroundColor = AppTheme.colors.background5
                        )
                    } else Column {
                        // weight(1f) gives the scrolling part all height left over after the
                        // footer, which keeps the footer pinned below the scrollable fields. A
                        // FocusChanged event is posted on every focus change reported here, with
                        // no focus details attached.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .background(AppTheme.colors.background5)
                                .verticalScroll(rememberScrollState())
                                .onFocusChanged { postEvent(CashBoxCollectionUiEvent.FocusChanged) },
                        ) {
                            Column {
                                // The field keeps its own copy of the text so typing shows at
                                // once. The copy is reset whenever uiState.bagNumber changes, so a
                                // value set by the view model replaces what was typed.
                                val bagNumberState =
                                    remember(uiState.bagNumber) { mutableStateOf(uiState.bagNumber) }
                                // The formatter is created once and reused, so the field does not
                                // get a new formatter object on each recomposition.
                                val bagNumberFormatter = remember { maskFormatter("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA") }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(color = AppTheme.colors.surface)
                                        .borderBottom(color = AppTheme.colors.divider, thickness = 1.dp)
                                        .padding(AppTheme.dimens.offset.side, AppTheme.dimens.offset.side),
                                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
                                ) {
                                    // TextField.BagNumber
                                    AppTextField(
                                        text = bagNumberState.value,
                                        onTextChanged = {
                                            bagNumberState.value = it
                                            postEvent(CashBoxCollectionUiEvent.BagNumberChanged(it))
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = AppTheme.dimens.offset.dp4),
                                        labelText = stringResource(R.string.bag_number),
                                        keyboardOptions = KeyboardOptions(
                                            autoCorrectEnabled = false,
                                            keyboardType = KeyboardType.Text,
                                            imeAction = ImeAction.Done
                                        ),
                                        textFormatter = bagNumberFormatter,
                                    )

                                    // Text.Banknotes
                                    Text(
                                        text = stringResource(R.string.banknotes).uppercase(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = AppTheme.dimens.offset.dp32, bottom = AppTheme.dimens.offset.dp4),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.overline
                                    )

                                    // One MoneyRow is drawn for each big denomination entry, in
                                    // the collection's own order. Edits are sent as
                                    // MoneyCountChanged with the row's nominal and the entered
                                    // amount, and the row shows whatever count the state holds
                                    // next.
                                    uiState.uiBigDenominations
                                        .forEach { (denomination, stateValue) ->
                                            // Field.Banknote
                                            MoneyRow(
                                                uiDenomination = denomination,
                                                count = stateValue,
                                                onTextChanged = { nominal, amount ->
                                                    postEvent(CashBoxCollectionUiEvent.MoneyCountChanged(nominal, amount))
                                                }
                                            )
                                        }
                                }
                            }

                            // Button.Coins
                            SmallDenominationsButton(
                                smallDenominationsSum = uiState.smallDenominationsSum,
                                onCoinsButtonClick = { postEvent(CashBoxCollectionUiEvent.SmallDenominationsClick) }
                            )
                            // This spacer leaves room below the coins button at the end of the
                            // scroll area, so the last row is not pressed against the footer.
                            Spacer(Modifier.height(AppTheme.dimens.offset.dp24))
                        }

                        // Container.Footer
                        val count = remember(uiState) { uiState.newCount }
                        // Each footer value is taken again whenever uiState changes. Because the
                        // key is the whole state, any field change recomputes all four values.
                        val before = remember(uiState) { uiState.beforeCount }
                        val after = remember(uiState) { uiState.afterCount }
                        val isSaveEnabled = remember(uiState) { uiState.isSaveEnabled }
                        // Enabling the save button is left to isSaveEnabled from the state. The
                        // click only posts Save, and any checks are made where that event is
                        // handled.
                        CashBoxCollectionFooter(
                            count = count,
                            before = before,
                            after = after,
                            isSaveEnabled = isSaveEnabled,
                            onClick = { postEvent(CashBoxCollectionUiEvent.Save) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Only a constant int is written, because the screen has no state to save. createFromParcel
     * must read that same int back so the parcel stays aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // no state besides a marker value
        dest.writeInt(1)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when rebuilding a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CashBoxCollectionScreen> {
        override fun createFromParcel(parcel: Parcel): CashBoxCollectionScreen {
            // This read consumes the marker written in writeToParcel; its value is ignored.
            parcel.readInt()
            // A fresh instance is returned because every instance is equivalent.
            return CashBoxCollectionScreen()
        }

        /**
         * The array is filled with nulls, as Parcelable.Creator.newArray expects; the parcel
         * reader fills in the elements.
         */
        override fun newArray(size: Int) = arrayOfNulls<CashBoxCollectionScreen?>(size)
    }
}

private const val BAG_NUMBER_MASK = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"

/**
 * Draws a tappable row with the small denominations label, the current sum in rubles and a
 * chevron.
 */
@Composable
internal fun SmallDenominationsButton(smallDenominationsSum: Double?, onCoinsButtonClick: () -> Unit) {
    // clickable is applied after the outer top padding, so the gap above the row does not react to
    // taps, while the inner padding does.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.offset.dp8)
            .clickable(onClick = onCoinsButtonClick)
            .background(AppTheme.colors.surface)
            .borderBottom(AppTheme.colors.divider, thickness = 1.dp)
            .padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.small_denominations),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
            // A null sum is replaced with 0 before formatting, so before any coins are counted the
            // row shows zero followed by the ruble symbol instead of an empty value.
            Text(
                text = "${priceFormatter().format(smallDenominationsSum ?: 0)} ${stringResource(id = R.string.special_symbol_rub)}",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
        // The chevron is only decoration. Taps anywhere on the row go to onCoinsButtonClick
        // through the row's clickable modifier.
        AppTheme.icons.x24.chevronRight.Icon(
            modifier = Modifier.size(AppTheme.dimens.offset.dp24),
            tint = AppTheme.colors.iconAdditional
        )
    }
}
