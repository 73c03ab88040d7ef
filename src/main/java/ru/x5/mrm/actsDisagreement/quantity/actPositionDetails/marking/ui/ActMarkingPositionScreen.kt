/*
 * Renders the counting screen for one act position and turns every user or scanner action into an
 * event for its view model. ScreenContent posts Init with the screen data, forwards hardware
 * barcodes and footer callbacks as events, and draws the product card, quantities and date from
 * uiState. HandleRouteEvents does the reverse: it maps route events from the view model to
 * navigation (pop, scan add or delete screens, gallery) or to the GK auth launcher. It also feeds
 * results from those screens back as events. uiState, isLoading, uiMessage and postEvent come from
 * the VMScreen base and are shared by every composable here.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.ActMarkingScanAddScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.ActMarkingScanAddScreenData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.ActMarkingScanAddScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.ActMarkingScanDeleteScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.ActMarkingScanDeleteScreenData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.ActMarkingScanDeleteScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionUIState
import ru.x5.mrm.actsDisagreement.quantity.ui.component.ActPositionFooter
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.date.DateTimeTextField
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize lets the screen, with its data, be saved and restored as a navigation node, so every
 * constructor property must be of a type Parcelize can write.
 */
@Parcelize
class ActMarkingPositionScreen(
    private val data: ActMarkingPositionScreenData,
) : VMScreen<ActMarkingPositionUIEvent, ActMarkingPositionUIState, ActMarkingPositionRouteEvent>() {

    /**
     * viewModel() gives back the same instance across recompositions for the current owner, so
     * screen data reaches it only through the Init event and not through a constructor.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActMarkingPositionUIEvent, ActMarkingPositionUIState, ActMarkingPositionRouteEvent, *> =
        viewModel<ActMarkingPositionViewModel>()

    @Composable
    override fun ScreenContent() {
        // Until Init is handled, uiState.position stays null, so the column and the footer render
        // nothing and only the top bar is visible.
        InitEffect {
            postEvent(ActMarkingPositionUIEvent.Init(data))
        }
        // Scanning is turned off while loading, so barcodes read during a request are dropped
        // instead of being posted as NewBarcode events.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(ActMarkingPositionUIEvent.NewBarcode(it)) },
            onError = { postError(it) },
            enabled = !isLoading,
        )
        AppTheme {
            SystemUi {
                // Resetting uiMessage to null on dismiss changes the effect key, so a later
                // message equal to the previous one still triggers a new show.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // The effect restarts on each uiMessage change, and a null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The loader wraps the whole scaffold, so the top bar and footer are covered
                // together with the content while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        topBar = {
                            TopBar(
                                onBackClick = { postEvent(ActMarkingPositionUIEvent.BackClick) },
                            )
                        },
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    ) { innerPadding ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding),
                        ) {
                            // Read once per composition and shared by the card and the
                            // type-specific block below, while BottomBar reads uiState.position
                            // itself.
                            val position = uiState.position
                            Column(modifier = Modifier.fillMaxWidth()) {
                                position?.let { uiPosition ->
                                    BaseProductCardV2(
                                        productPhoto = uiPosition.product.photo,
                                        productName = uiPosition.product.name,
                                        productPlu = uiPosition.product.plu,
                                        onPhotoClick = { postEvent(ActMarkingPositionUIEvent.PhotoClick) },
                                        photoLabelContent = {
                                        when (uiPosition.isEntrusted) {
                                            // isEntrusted has three states: true tints the shield
                                            // icon positive, false tints the same icon attention,
                                            // and null leaves the photo without a label.
                                            true -> {
                                                Icon(
                                                    icon = AppTheme.icons.x24.crossShieldFilled,
                                                    tint = AppTheme.colors.positive,
                                                )
                                            }

                                            false -> {
                                                Icon(
                                                    icon = AppTheme.icons.x24.crossShieldFilled,
                                                    tint = AppTheme.colors.attention,
                                                )
                                            }

                                            null -> {}
                                        }
                                    },
                                    )
                                    // Only Marking and Tobacco positions get an extra block, and
                                    // any other subtype shows just the product card and the
                                    // footer.
                                    when (uiPosition) {
                                        is UiPosition.Marking -> MarkingPositionBlock(uiPosition)
                                        is UiPosition.Tobacco -> TobaccoPositionBlock(uiPosition)
                                        else -> {}
                                    }
                                }
                            }
                            // The footer is aligned to the bottom of the Box and drawn over the
                            // column, not placed after it.
                            BottomBar(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter),
                                onCountChange = {
                                    postEvent(ActMarkingPositionUIEvent.OnQuantityChange(it))
                                },
                                onReadyClick = {
                                    postEvent(ActMarkingPositionUIEvent.OnReadyClick)
                                },
                                onCorrectionClick = {
                                    postEvent(ActMarkingPositionUIEvent.OnCorrectionClick)
                                },
                                onSumClick = {
                                    postEvent(ActMarkingPositionUIEvent.OnSumClick)
                                },
                                onScanClick = {
                                    postEvent(ActMarkingPositionUIEvent.ScanClick)
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails at composition if no stack navigator is provided above this screen.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition, before any GkAuth route event can use it,
        // and only a successful result posts GkAuthSuccess, so a cancelled or failed auth sends
        // nothing.
        val gkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isSuccessful ->
                if (isSuccessful) viewModel.postEvent(ActMarkingPositionUIEvent.GkAuthSuccess)
            },
        )
        // System back goes through the same BackClick event as the top bar arrow, so the view
        // model decides when to emit Back, and only that route event pops.
        BackHandler {
            postEvent(ActMarkingPositionUIEvent.BackClick)
        }

        // Each ResultEffect is typed by its result class, so the add and delete results reach
        // separate events, each carrying only the returned quantity.
        ResultEffect<ActMarkingScanAddScreenResult> { addResult ->
            postEvent(ActMarkingPositionUIEvent.ScanAddResult(addResult.quantity))
        }

        ResultEffect<ActMarkingScanDeleteScreenResult> { deleteResult ->
            postEvent(ActMarkingPositionUIEvent.ScanDeleteResult(deleteResult.quantity))
        }

        // Each route event maps to exactly one navigation action or launcher call.
        RouteEventsEffect { event ->
            when (event) {
                is ActMarkingPositionRouteEvent.Back -> navigator.pop()
                // The GK auth contract takes no meaningful input.
                is ActMarkingPositionRouteEvent.GkAuth -> gkAuth.launch(Any())
                is ActMarkingPositionRouteEvent.Scan -> {
                    // isDeletion picks the delete screen over the add screen, and both get the
                    // same positionScanData.
                    val screen: NavigationNode = if (event.isDeletion) {
                        ActMarkingScanDeleteScreen(
                            ActMarkingScanDeleteScreenData(positionScanData = event.positionScanData),
                        )
                    } else {
                        ActMarkingScanAddScreen(
                            ActMarkingScanAddScreenData(positionScanData = event.positionScanData),
                        )
                    }
                    // Both scan screens open with the same slide-up transition.
                    navigator.push(screen.withTransition(NodeTransition.SlideFromDownToUp))
                }

                is ActMarkingPositionRouteEvent.Gallery -> {
                    // The gallery gets a one-item list with start index 0, so it always opens on
                    // the position photo.
                    navigator.push(
                        GalleryScreen(listOf(event.photo), 0)
                            .withTransition(NodeTransition.SlideFromDownToUp),
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar(
        onBackClick: () -> Unit,
    ) {
        // Taken here because the trash click runs outside composition, where LocalFocusManager
        // can't be read.
        val focusManager = LocalFocusManager.current
        // The subtitle uses data.palletNumber straight from the screen data, so it shows correctly
        // even before the view model has loaded the position.
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        icon = AppTheme.icons.x24.arrowBack,
                    )
                }
            },
            title = stringResource(R.string.position_counting),
            subtitle = stringResource(
                R.string.pallet_number_short,
                data.palletNumber,
            ),
            actions = {
                if (uiState.position is UiPosition.Tobacco) {
                    // The trash action appears only for tobacco positions. Focus is cleared before
                    // ClearClick is posted, so no text field keeps focus when the values are
                    // reset.
                    IconButton(
                        onClick = {
                            focusManager.clearFocus()
                            postEvent(ActMarkingPositionUIEvent.ClearClick)
                        },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.trash,
                        )
                    }
                }
            },
            elevation = AppTheme.elevations.none,
        )
    }

    @Composable
    private fun MarkingPositionBlock(
        position: UiPosition.Marking,
    ) {
        // Marking positions show the quantities row followed by a best-before field.
        PositionQuantitiesBlock(position = position)
        // isExpirationDateWithTime picks a date-time picker, and otherwise a date-only picker is
        // shown. Both post OnDateChange with a LocalDateTime value.
        if (position.isExpirationDateWithTime) {
            DateTimeTextField(
                dateTime = position.date,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                labelText = stringResource(R.string.valid_until),
                onDateTimeChange = {
                    postEvent(ActMarkingPositionUIEvent.OnDateChange(it))
                },
            )
        } else {
            // The date-only field drops the time with toLocalDate and restores it with
            // atStartOfDay. A picked day therefore comes back as that day at 00:00, and a null
            // date stays null on both sides.
            DateTextField(
                date = position.date?.toLocalDate(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                labelText = stringResource(R.string.valid_until),
                onDateChange = {
                    postEvent(ActMarkingPositionUIEvent.OnDateChange(it?.atStartOfDay()))
                },
            )
        }
        // The divider separates the marking block from the content below it.
        ContentDivider()
    }

    @Composable
    private fun TobaccoPositionBlock(
        position: UiPosition.Tobacco,
    ) {
        // Tobacco positions have no date field, only the quantities row and a divider.
        PositionQuantitiesBlock(position = position)
        ContentDivider()
    }

    @Composable
    private fun PositionQuantitiesBlock(
        position: UiPosition,
    ) {
        // Shows the counted and by-document quantities side by side in two columns of equal
        // weight.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The counted value is always formatted and labelled in the ST unit, whatever the
            // product unit is. The document value below uses product.unit instead.
            AppTextFieldNonEditable(
                text = stringByUnit(position.quantity, ProductUnit.ST),
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.counted),
                trailingBox = {
                    Text(
                        text = ProductUnit.ST.string(),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )
                },
            )
            // This is an exact float comparison, so only a quantityInDoc of exactly 0 shows the
            // negative-coloured not-in-document text, and a value such as 0.001 is still printed
            // as a number.
            if (position.quantityInDoc == 0f) {
                // Товар не в документе
                AppTextFieldNonEditable(
                    text = stringResource(R.string.not_in_doc),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(R.string.by_doc),
                    textStyle = AppTheme.typography.body1,
                    colors = AppTextFieldDefaults.run {
                        // run is needed because textFieldColors is a member extension on
                        // DecorationType declared inside AppTextFieldDefaults.
                        AppTextFieldDefaults.DecorationType.NONE.textFieldColors(backgroundColor = AppTheme.colors.negative)
                    },
                )
            } else {
                // A non-zero document quantity is formatted in the product's own unit, with that
                // unit shown as trailing text.
                AppTextFieldNonEditable(
                    text = stringByUnit(position.quantityInDoc, position.product.unit),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(R.string.by_doc),
                    trailingBox = {
                        Text(
                            text = position.product.unit.string(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                    },
                )
            }
        }
    }

    @Composable
    private fun BottomBar(
        modifier: Modifier = Modifier,
        onCountChange: (value: Float?) -> Unit,
        onReadyClick: () -> Unit = {},
        onCorrectionClick: () -> Unit,
        onSumClick: () -> Unit,
        onScanClick: () -> Unit,
    ) {
        // The footer is drawn only once a position exists. It takes countedQuantity from uiState
        // separately from position.quantity and is always enabled, and every callback simply
        // reports back to ScreenContent, which posts the matching event.
        uiState.position?.let { position ->
            ActPositionFooter(
                position = position,
                countedQuantity = uiState.countedQuantity,
                isEnabled = true,
                onCountChange = onCountChange,
                onReadyClick = onReadyClick,
                onCorrectionClick = onCorrectionClick,
                onSumClick = onSumClick,
                onScanClick = onScanClick,
                modifier = modifier,
            )
        }
    }
}
