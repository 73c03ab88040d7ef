/*
 * Renders the screen for counting one act position on a pallet and connects it to its view model
 * through events. The parcelled constructor arguments reach the view model only through the Init
 * event posted once from ScreenContent. After that, the UI draws from uiState.details and turns
 * every user action into a UI event. HandleRouteEvents turns route events from the view model into
 * navigation and feeds results from the auth activity and the production-date bottom sheet back in
 * as UI events. ScreenContent owns footerVisibilityState, and AdditionalInfo writes to it from the
 * focus of the date fields.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.productionDate.ActProductionDateBottomSheet
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.productionDate.ActProductionDateBottomSheetResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.ui.component.ActPositionFooter
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.ui.component.UiActPositionDetails
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.date.DateTimeTextField
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize makes every constructor argument part of the screen's saved form, so the screen can be
 * restored with the same position identifiers; none of them is read by the view model except
 * through the Init event.
 */
@Parcelize
class ActSimplePositionScreen(
    private val reclamationId: String,
    private val palletId: Long,
    private val palletNumber: String,
    private val netWeight: Float?,
    private val positionIdData: ActPositionIdData,
    private val isInDoc: Boolean
) : VMScreen<ActSimplePositionUIEvent, ActSimplePositionUIState, ActSimplePositionRouteEvent>(),
    ResultScreen<ActSimplePositionScreenResult> {

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
     * keep the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActSimplePositionUIEvent, ActSimplePositionUIState, ActSimplePositionRouteEvent, *> =
        viewModel<ActSimplePositionViewModel>()

    /**
     * Maps route events to navigation; the when over ActSimplePositionRouteEvent handles Back,
     * GkAuthScreen, OpenPhoto, Finish and ProductionDateBottomSheet.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod")
    override fun HandleRouteEvents() {
        // currentOrThrow fails at composition if no stack navigator is provided above this screen.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition so that it exists before any GkAuthScreen
        // route event asks to launch it.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isSuccessful ->
                if (isSuccessful) {
                    // Only a successful auth reaches the view model; a failed or cancelled auth
                    // posts nothing, so the screen stays as it was.
                    viewModel.postEvent(ActSimplePositionUIEvent.GkAuthSuccess)
                }
            },
        )
        // A date picked in the production-date bottom sheet is not applied here; it is posted as a
        // UI event so the view model updates the details.
        ResultEffect<ActProductionDateBottomSheetResult> { result ->
            postEvent(ActSimplePositionUIEvent.ProductionDateBottomSheetResult(result.productionDate))
        }
        RouteEventsEffect { event ->
            when (event) {
                ActSimplePositionRouteEvent.Back -> navigator.pop()
                // The auth contract is launched with a plain Any() as input; its Boolean output
                // arrives in the onResult above.
                ActSimplePositionRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is ActSimplePositionRouteEvent.OpenPhoto -> navigator.push(
                    GalleryScreen(listOf(event.url), 0).withTransition(NodeTransition.SlideFromDownToUp)
                )
                is ActSimplePositionRouteEvent.Finish -> pop(
                    navigator,
                    ActSimplePositionScreenResult::class.java.canonicalName!!,
                    ActSimplePositionScreenResult(event.isSaved)
                )
                is ActSimplePositionRouteEvent.ProductionDateBottomSheet ->
                    navigator.showBottomSheet(ActProductionDateBottomSheet())
            }
        }
    }

    /**
     * The qualified super call selects the ResultScreen implementation of pop for this screen.
     */
    override fun pop(navigator: StackNavigator, key: String, result: ActSimplePositionScreenResult): Boolean {
        return super<ResultScreen>.pop(navigator, key, result)
    }

    @Composable
    @Suppress("CyclomaticComplexMethod")
    override fun ScreenContent() {
        // Dismissing a message resets uiMessage to null, so the same message is not shown again on
        // the next recomposition.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // Keyed on uiMessage, the effect restarts whenever a new message is set; a null message
        // shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let(uiMessageHostState::show)
        }
        // Posts Init carrying all six constructor arguments, so the view model loads the position
        // for this reclamation, pallet and position.
        InitEffect {
            postEvent(
                ActSimplePositionUIEvent.Init(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    palletNumber = palletNumber,
                    positionIdData = positionIdData,
                    netWeight = netWeight,
                    isInDoc = isInDoc,
                )
            )
        }
        // The loader wraps the whole scaffold and is driven by the inherited isLoading flag.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState
                ),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(ActSimplePositionUIEvent.BackClick) },
                            ) {
                                // The back icon has an empty content description; the click is
                                // routed as BackClick, so the view model decides between popping
                                // and finishing.
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    contentDescription = ""
                                )
                            }
                        },
                        title = stringResource(R.string.position_counting),
                        subtitle = stringResource(R.string.pallet_number_short, palletNumber),
                        elevation = AppTheme.elevations.none
                    )
                },
                backgroundColor = AppTheme.colors.background5
            ) { contentPadding ->
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                ) {
                    // Footer visibility is driven by the focus of the date fields in AdditionalInfo
                    val footerVisibilityState = rememberSaveable { mutableStateOf(false) }
                    // Inside this block photo, name, plu and isEntrusted are read from
                    // uiState.details.
                    with(uiState.details) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.appbar)
                        ) {
                            // Key data
                            BaseProductCardV2(
                                productPhoto = photo,
                                productName = name,
                                productPlu = plu,
                                photoLabelContent = {
                                    when (isEntrusted) {
                                        // isEntrusted is three-state: true shows the shield in the
                                        // positive colour.
                                        true -> Icon(
                                            icon = AppTheme.icons.x24.crossShieldFilled,
                                            tint = AppTheme.colors.positive,
                                        )
                                        // false shows the same shield in the attention colour.
                                        false -> Icon(
                                            icon = AppTheme.icons.x24.crossShieldFilled,
                                            tint = AppTheme.colors.attention,
                                        )
                                        // null shows no label at all.
                                        null -> Unit
                                    }
                                },
                                onPhotoClick = { postEvent(ActSimplePositionUIEvent.OpenPhoto) }
                            )

                            // Additional info
                            AdditionalInfo(
                                details = uiState.details,
                                footerVisibilityState = footerVisibilityState
                            )
                        }
                    }
                    // The footer starts hidden because the saved state starts false; on first
                    // composition AdditionalInfo finds neither date field focused and sets it to
                    // true, so the footer appears. When a date field gains focus the value turns
                    // false and the footer is removed while the field is edited.
                    if (footerVisibilityState.value) {
                        // Footer of screen
                        ActPositionFooter(
                            data = uiState.details,
                            onChangeCountListener = { count -> postEvent(ActSimplePositionUIEvent.OnChangeCount(count)) },
                            onSaveClicked = { postEvent(ActSimplePositionUIEvent.OnSaveClicked) },
                            onCorrectionClicked = { postEvent(ActSimplePositionUIEvent.OnCorrectionClicked) },
                            onSumClicked = { postEvent(ActSimplePositionUIEvent.OnSumClicked) },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .background(AppTheme.colors.appbar)
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the document count and the production and expiration date fields, and reports through
     * footerVisibilityState whether a date field is being edited.
     */
    @Composable
    private fun AdditionalInfo(
        details: UiActPositionDetails,
        footerVisibilityState: MutableState<Boolean>
    ) {
        val focusManager = LocalFocusManager.current
        // Any IME inset above zero at the bottom counts as the keyboard being shown.
        val keyboardIsVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
        // Drop focus from the fields once the keyboard is hidden
        LaunchedEffect(keyboardIsVisible) {
            if (!keyboardIsVisible) {
                // Clearing focus makes both focus states false, which in turn shows the footer
                // again once the keyboard is hidden by any means, not only by the Done action.
                focusManager.clearFocus()
            }
        }
        // The config is resolved through Koin and checkExpirationDate is read once per entry of
        // AdditionalInfo into composition; later config changes are not seen while it stays
        // remembered.
        val retailConfigProvider = koinInject<RetailConfigProvider>()
        val checkExpirationDate = remember {
            retailConfigProvider.getConfig(ActsDisagreementConfig::class).checkExpirationDate
        }
        // Each date field gets its own interaction source so its focus can be observed here; the
        // expiration source is shared by both expiration variants, only one of which is composed.
        val productionDateFieldInteractionSource = remember { MutableInteractionSource() }
        val expirationDateFieldInteractionSource = remember { MutableInteractionSource() }
        val productionDateFieldFocusedState by productionDateFieldInteractionSource.collectIsFocusedAsState()
        val expirationDateFieldFocusedState by expirationDateFieldInteractionSource.collectIsFocusedAsState()
        // Either date field being focused makes the additional fields active.
        val isAdditionalFieldsActive by rememberUpdatedState(
            productionDateFieldFocusedState || expirationDateFieldFocusedState
        )
        // Keyed on the combined flag, the effect writes the footer state only when the flag
        // actually changes.
        LaunchedEffect(isAdditionalFieldsActive) {
            footerVisibilityState.value = !isAdditionalFieldsActive
        }
        Column(
            Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(bottom = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
        ) {
            // Count in doc
            when (details.countInDoc) {
                // A document count of exactly zero is shown as not in the document on a
                // negative-coloured background, without a unit.
                0F -> AppTextFieldNonEditable(
                    text = stringResource(R.string.not_in_doc),
                    modifier = Modifier.fillMaxWidth(),
                    labelText = stringResource(R.string.by_doc),
                    textStyle = AppTheme.typography.body1,
                    colors = AppTextFieldDefaults.run {
                        AppTextFieldDefaults.DecorationType.NONE.textFieldColors(backgroundColor = AppTheme.colors.negative)
                    },
                )

                else -> AppTextFieldNonEditable(
                    text = stringByUnit(details.countInDoc, details.unit),
                    modifier = Modifier.fillMaxWidth(),
                    labelText = stringResource(R.string.by_doc),
                    trailingBox = {
                        Text(
                            text = details.unit.string(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                    }
                )
            }
            // Production and expiration date
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
            ) {
                // Production date
                if (details.isProductionDateEnabled) {
                    // Stored dates are date-times while this field works with LocalDate:
                    // toLocalDate drops the time on the way in, and atStartOfDay sets midnight on
                    // the way out, so picking 5 March yields 5 March at 00:00. A cleared field
                    // posts null. Dates after today are limited by maxConstraint.
                    DateTextField(
                        date = details.productionDate?.toLocalDate(),
                        onDateChange = { date: LocalDate? ->
                            postEvent(ActSimplePositionUIEvent.OnProductionDateChanged(date?.atStartOfDay()))
                        },
                        modifier = Modifier
                            .weight(1F),
                        labelText = stringResource(R.string.produced),
                        maxConstraint = LocalDate.now(),
                        readOnly = false,
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        interactionSource = productionDateFieldInteractionSource
                    )
                }
                // Expiration date
                if (!checkExpirationDate || details.isExpirationDateRequired) {
                    // Positions with time-bearing expiration use the date-time field, which posts
                    // the full value unchanged.
                    if (details.isExpirationDateWithTime) {
                        DateTimeTextField(
                            dateTime = details.expirationDate,
                            onDateTimeChange = { date ->
                                postEvent(ActSimplePositionUIEvent.OnExpirationDateChanged(date))
                            },
                            modifier = Modifier
                                .weight(1F),
                            labelText = stringResource(R.string.valid_until),
                            readOnly = false,
                            errorText = details.isExpirationDateError
                                .takeIf { it }
                                ?.let { stringResource(R.string.required_field) },
                            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                            interactionSource = expirationDateFieldInteractionSource
                        )
                    } else {
                        // The date-only variant drops any stored time on display and posts
                        // midnight of the picked day, as the production date field does.
                        DateTextField(
                            date = details.expirationDate?.toLocalDate(),
                            onDateChange = { date: LocalDate? ->
                                postEvent(ActSimplePositionUIEvent.OnExpirationDateChanged(date?.atStartOfDay()))
                            },
                            modifier = Modifier
                                .weight(1F),
                            labelText = stringResource(R.string.valid_until),
                            readOnly = false,
                            errorText = details.isExpirationDateError
                                .takeIf { it }
                                ?.let { stringResource(R.string.required_field) },
                            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                            interactionSource = expirationDateFieldInteractionSource
                        )
                    }
                }
            }
        }
    }
}
