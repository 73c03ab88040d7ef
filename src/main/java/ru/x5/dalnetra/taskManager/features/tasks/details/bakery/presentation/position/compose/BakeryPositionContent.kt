/*
 * Draws the bakery position screen in Compose: a top bar with a back button over a body that shows
 * a shimmer skeleton while loading, and otherwise a position card with a fact editor and an add
 * button. The component's state drives which overlays sit on top of that body: the add-amount
 * bottom sheet, a half-transparent full-screen loader and an error dialog. User actions never
 * change state here. They go to the component as Intent values through postIntent, and the error
 * dialog leaves the screen through route. Closing the sheet always follows one order: clear focus,
 * animate the sheet away, then report the dismissal. Previews build sample details and a
 * pending-fact session so the layout can be checked without a running component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__error_description
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__error_title
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__ok
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusRequester
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__btn_add
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__input_fact
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.CountedTextField
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.UiCountTextFieldStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_baking_program
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_defrosting_time
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_fact
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_items_per_baking_sheet
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_plan
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_plu
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__label_plu_raw
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__st
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.BakeryPositionImage
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add_to_fact
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__add_to_fact_desc
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__cancel
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__zero
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.restrictMaxValue
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionAddedMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.ConfirmedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.PendingFact

private const val MAX_COUNTER_VALUE = 999L

private const val ICON_BOX_SIZE = 64

private const val CARD_CORNER_RADIUS = 28

private const val POS_INFO_COLUMN_WIDTH = 104

/**
 * Fixed height for the placeholder that replaces the fact editor while the fact syncs, so the
 * space it takes does not depend on the editor being composed.
 */
private val POSITION_FACT_EDITOR_HEIGHT = 88.dp

// The position screen: the top bar with the back button over the content body.
@Composable
fun BakeryPositionComponent.Content(modifier: Modifier = Modifier) = BaseScreenComponentContent {
    // Only status bar insets reach the body, so the body itself must pad for the bottom bars; the
    // add button does this with systemBarsPadding.
    Scaffold(
        modifier = modifier,
        topBar = {
            MesTopBar(
                backButtonClick = remember(this@Content) { { postIntent(BakeryPositionComponent.Intent.OnBackClick) } },
            )
        },
        snackbarHost = snackbar,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Content(stateDelegate = uiState, paddingValues = paddingValues)
    }
}

// Content body that picks between the shimmer, the bottom sheet,
// the full-screen loader and the error dialog.
@Composable
internal fun BakeryPositionComponent.Content(
    stateDelegate: State<BakeryPositionComponent.State>,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
) {
    // Read through the delegate so this function recomposes whenever the component state changes;
    // the State object itself goes on to the sheet content, which reads addAmount directly.
    val state by stateDelegate

    // While loading, only the skeleton is drawn; no card, sheet or loader overlay exists until
    // isLoading turns false.
    if (state.isLoading) {
        ShimmeringContent(modifier = Modifier.padding(paddingValues))
    } else {
        // Forwards every intent from the layout to the component; keyed on the component so it is
        // rebuilt only if the component changes.
        ContentLayout(
            postIntent = remember(this@Content) {
                { intent -> postIntent(intent) }
            },
            modifier = Modifier.padding(paddingValues),
            state = state,
        )

        // These four are created in the non-loading branch but outside the sheet condition, so the
        // sheet state and focus requester persist while the sheet is opened and closed repeatedly.
        val bottomSheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current

        if (state.isBottomSheetShowed) {
            // Dismissing by swipe or by tapping outside goes through the same routine as the
            // Cancel button, so every way of closing the sheet clears focus, animates it out and
            // posts OnDismissBottomSheet.
            HaloModalBottomSheet(
                sheetState = bottomSheetState,
                withNavBarPadding = true,
                onDismiss = remember(focusManager, scope, bottomSheetState, this@Content) {
                    { contentLambda02OnDismiss(focusManager, scope, bottomSheetState, this@Content) }
                },
            ) {
                // Gets the State rather than a snapshot, so the amount inside the sheet tracks
                // each OnChangeAddAmount round trip.
                contentLambda023(focusRequester, focusManager, scope, bottomSheetState, this@Content, stateDelegate)
            }
        }
        // Drawn after the layout and sheet, covering the whole area with a 50% alpha surface
        // colour and a centred loader; it uses the caller's modifier, not the scaffold padding.
        if (state.showFullScreenLoader) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLow.copy(alpha = 0.5f)),
                contentAlignment = Alignment.TopStart,
            ) {
                HaloLoader(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // Checked outside the loading branch, so the error dialog can appear over the skeleton as well
    // as over loaded content; closing it and pressing its button both route back.
    if (state.isError) {
        AlertDialog(
            title = stringResource(Res.string.bakery_position__error_title),
            description = stringResource(Res.string.bakery_position__error_description),
            primaryButtonText = stringResource(Res.string.bakery_position__ok),
            onCloseDialogClick = remember(this@Content) { { route(BakeryPositionComponent.Route.OnBack) } },
            onPrimaryButtonClick = remember(this@Content) { { route(BakeryPositionComponent.Route.OnBack) } },
        )
    }
}

// Clears focus, hides the add-amount sheet and then tells the component that the sheet was dismissed.
@OptIn(ExperimentalMaterial3Api::class)
private fun contentLambda02OnDismiss(
    focusManager: FocusManager,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    component: BakeryPositionComponent
) {
    // Focus is dropped before the sheet moves, so the input does not keep focus while it animates
    // off screen.
    focusManager.clearFocus()
    // The hide runs in the composition's scope because SheetState.hide suspends until the
    // animation ends.
    scope.launch {
        bottomSheetState.hide()
        // Posted only after hide returns. If the component flipped isBottomSheetShowed first, the
        // sheet would leave composition at once and the hide animation would never play.
        component.postIntent(BakeryPositionComponent.Intent.OnDismissBottomSheet)
    }
}

// Content of the add-amount bottom sheet: wires its dismiss, save and change actions to the component
// and requests focus for the amount input once it is shown.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.contentLambda023(
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    component: BakeryPositionComponent,
    stateDelegate: State<BakeryPositionComponent.State>
) {
    // 999 is passed as maxValue, the upper bound given to the input transformations built inside
    // AddAmountBottomSheetContent.
    AddAmountBottomSheetContent(
        999L,
        modifier = Modifier.focusRequester(focusRequester),
        addAmount = stateDelegate.value.addAmount,
        onCancelClick = {
            contentLambda02OnDismiss(focusManager, scope, bottomSheetState, component)
        },
        onAddClick = {
            component.postIntent(BakeryPositionComponent.Intent.OnAddAmountSaveClick)
            contentLambda02OnDismiss(focusManager, scope, bottomSheetState, component)
        },
        onChangeAddAmount = {
            component.postIntent(BakeryPositionComponent.Intent.OnChangeAddAmount(it))
        }
    )
    // Keyed on Unit, so it runs once each time the sheet content enters composition. Because the
    // sheet is composed only while isBottomSheetShowed is true, focus is requested again on every
    // opening.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Main loaded layout: an optional position card, a title and the fact editor stacked from the top,
 * with the add button pinned to the bottom of the same Box. Both call sites in this file leave
 * isAddButtonVisible and isAddButtonEnabled at their true defaults.
 */
@Composable
private fun ContentLayout(
    isAddButtonVisible: Boolean = true,
    postIntent: (BakeryPositionComponent.Intent) -> Unit,
    state: BakeryPositionComponent.State,
    isAddButtonEnabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The card is skipped entirely when displayedPositionDetails is null, but the title,
            // editor and add button are still drawn.
            state.displayedPositionDetails?.let { positionDetails ->
                val isFactSyncPending = state.isFactSyncPending
                PositionInfoCard(
                    positionDetails = positionDetails,
                    isFactLoading = isFactSyncPending,
                    onPhotoClick = { postIntent(BakeryPositionComponent.Intent.OnProductIconClick) },
                )
            }

            Text(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                ),
                text = stringResource(Res.string.bakery_position__input_fact),
                style = HaloTheme.typography.titleMedium,
            )

            // Shared by the editor and its placeholder so both take the same width and padding
            // when one replaces the other.
            val editorModifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8,
                )
            // While the fact is syncing, a placeholder of the editor's height stands in for it
            if (state.isFactSyncPending) {
                Spacer(
                    modifier = editorModifier
                        .height(POSITION_FACT_EDITOR_HEIGHT)
                        .placeholder(visible = true),
                )
            } else {
                // Every edit, increment, decrement and IME Done is sent as an intent; the shown
                // value is whatever state.amount holds after the component handles it.
                CountedTextField(
                    value = state.amount,
                    onValueChange = { postIntent(BakeryPositionComponent.Intent.OnChangeAmount(it)) },
                    onIncrement = { postIntent(BakeryPositionComponent.Intent.OnIncCounter) },
                    onDecrement = { postIntent(BakeryPositionComponent.Intent.OnDecCounter) },
                    onImeDone = { postIntent(BakeryPositionComponent.Intent.OnImeDone) },
                    modifier = editorModifier,
                    uiCountTextFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS,
                )
            }
        }

        // Aligned to the bottom of the full-size Box and padded for system bars, so the button
        // stays above the navigation bar regardless of how tall the column above it is.
        AnimatedVisibility(
            visible = isAddButtonVisible,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
                .systemBarsPadding(),
        ) {
            // Opens the add flow only by posting OnAddClick; showing the sheet depends on the
            // component later setting isBottomSheetShowed.
            HaloPrimaryLargeButton(
                enabled = isAddButtonEnabled,
                onClick = { postIntent(BakeryPositionComponent.Intent.OnAddClick) },
                leadingContent = { HaloIcons.X24.plus.Icon() },
            ) {
                Text(stringResource(Res.string.bakery_position__btn_add))
            }
        }
    }
}

/**
 * Card with the product name and photo, up to five key/value rows, a divider, and a row holding
 * the fact and plan quantities. Only the bottom corners are rounded, so the card reads as a
 * continuation of the top bar, which uses the same surfaceContainerLow colour.
 */
@Composable
private fun PositionInfoCard(
    modifier: Modifier = Modifier,
    positionDetails: BakeryPositionDetails,
    isFactLoading: Boolean = false,
    onPhotoClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                HaloTheme.colors.surfaceContainerLow,
                RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp)
            )
            .padding(top = HaloTheme.spacings.m4)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            // The name takes all width left of the photo and is cut to three lines with an
            // ellipsis; the end padding keeps it clear of the image.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = HaloTheme.spacings.m16)
                    .align(Alignment.CenterVertically),
                text = positionDetails.name,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )

            // The image passes an argument to its click callback that this card ignores; the
            // adapter is remembered on onPhotoClick so it changes only when that callback does.
            BakeryPositionImage(
                imageUrl = positionDetails.mainPhotoUrl,
                onClick = remember(onPhotoClick) { { _ -> onPhotoClick() } }
            )
        }

        // Optional rows appear only for non-null fields. Only the raw PLU row has the larger m6
        // top gap, so when rawMaterialPlu is null the PLU row starts right under the name row with
        // just m1.
        positionDetails.rawMaterialPlu?.let { plu ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m6,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_plu_raw),
                description = plu
            )
        }

        // The PLU row is the only info row drawn unconditionally.
        PositionInfoDefaultRow(
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m1,
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            ),
            key = stringResource(Res.string.bakery_position__label_plu),
            description = positionDetails.plu
        )

        positionDetails.bakingProgram?.let { bakingProgram ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_baking_program),
                description = bakingProgram
            )
        }

        positionDetails.defrostingTime?.let { defrostingTime ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_defrosting_time),
                description = defrostingTime
            )
        }

        // The count is an integer and is converted to text here, since PositionInfoDefaultRow
        // accepts only a String description.
        positionDetails.itemsPerBakingSheet?.let { count ->
            PositionInfoDefaultRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
                key = stringResource(Res.string.bakery_position__label_items_per_baking_sheet),
                description = count.toString()
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m6
                ),
            color = HaloTheme.colors.surfaceContainerHigh
        )

        // Bottom row of the card: a fixed-width fact column followed by the plan column when a
        // plan exists.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = HaloTheme.spacings.m1,
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                )
        ) {
            // A missing fact quantity is shown as a red dash
            val factDescription = if (positionDetails.factQty == null) {
                AnnotatedString(
                    "— ${stringResource(Res.string.bakery_position__st)}",
                    SpanStyle(color = Color.Red)
                )
            } else {
                // With factQty 5 the description becomes "5" followed by a space and the unit
                // string, in the default colour.
                AnnotatedString("${positionDetails.factQty} ${stringResource(Res.string.bakery_position__st)}")
            }

            // The fixed 104dp width keeps the plan column in the same place whether the fact shows
            // a number, a dash or a loading placeholder.
            PositionInfoDefaultColumn(
                modifier = Modifier
                    .width(104.dp)
                    .padding(end = HaloTheme.spacings.m4),
                key = stringResource(Res.string.bakery_position__label_fact),
                description = factDescription,
                isDescriptionLoading = isFactLoading
            )

            // planQty 10 yields "10" plus the unit string; a null plan leaves only the fact column
            // in the row.
            positionDetails.planQty?.let { qty ->
                PositionInfoDefaultColumn(
                    key = stringResource(Res.string.bakery_position__label_plan),
                    description = AnnotatedString("$qty ${stringResource(Res.string.bakery_position__st)}")
                )
            }
        }
    }
}

// Shimmering placeholder layout for the bakery position.
@Composable
private fun ShimmeringContent(modifier: Modifier = Modifier) {
    // Skeleton drawn while loading. Its blocks follow the loaded screen in order: card header,
    // info rows, divider, fact and plan columns, then the title bar and the editor-and-button row.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = HaloTheme.colors.surfaceContainerLow,
                    shape = RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp),
                )
                .padding(top = HaloTheme.spacings.m4)
        ) {
            // IntrinsicSize.Min makes the row as tall as its tallest fixed child, the 64dp box,
            // because the weighted spacers report no intrinsic height. The three bars then split
            // that 64dp, about 21.3dp each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = HaloTheme.spacings.m8)
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .width(150.dp)
                            .placeholder(visible = true)
                    )

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .width(170.dp)
                            .placeholder(visible = true)
                    )

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .width(200.dp)
                            .placeholder(visible = true)
                    )
                }

                // Grey square in the photo's place; it has no placeholder modifier, so it stays a
                // flat block.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(
                            color = HaloTheme.colors.surfaceContainerHigh,
                            shape = HaloTheme.shapes.medium
                        )
                )
            }

            // Five skeleton rows in all, one here plus four below, matching the most info rows the
            // card can show; only this first row has top padding.
            ShimmeringRow(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                )
            )

            repeat(4) {
                ShimmeringRow(
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8
                    )
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m6
                    ),
                color = HaloTheme.colors.surfaceContainerHigh
            )

            // Two narrow columns standing in for the fact and plan values.
            Row(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6)
            ) {
                ShimmeringColumn(
                    modifier = Modifier
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8
                        )
                        .width(40.dp)
                )

                ShimmeringColumn(
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m8)
                        .width(40.dp)
                )
            }
        }


        // Bar in the place of the fact input title.
        Spacer(
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m6)
                .padding(horizontal = HaloTheme.spacings.m8)
                .width(90.dp)
                .height(20.dp)
                .placeholder(visible = true)
        )

        // Weighted box for the fact input next to a fixed 80dp box, kept 40dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .background(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.medium
                    )
            )

            Box(
                modifier = Modifier
                    .height(40.dp)
                    .padding(start = HaloTheme.spacings.m2)
                    .width(80.dp)
                    .background(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.medium
                    )
            )
        }
    }
}

/**
 * Shimmering row: two placeholder blocks pushed to the edges by a weighted spacer.
 */
@Composable
private fun ShimmeringRow(
    modifier: Modifier,
) {
    // The caller's padding is applied before fillMaxWidth, so the padding sits inside the
    // full-width row.
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(
            modifier = Modifier
                .width(90.dp)
                .height(20.dp)
                .placeholder(true)
        )
        // This weighted spacer takes the width left over after the 90dp and 70dp bars, pushing the
        // second bar to the right edge.
        Spacer(
            modifier = Modifier
                .height(20.dp)
                .weight(weight = 1F)
        )
        Spacer(
            modifier = Modifier
                .width(70.dp)
                .height(20.dp)
                .placeholder(true)
        )
    }
}

/**
 * Shimmering column: two stacked placeholder blocks.
 */
@Composable
private fun ShimmeringColumn(
    modifier: Modifier,
) {
    // Used for the fact and plan columns; its two 40dp by 20dp bars stand in for a label and a
    // value.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp)
                .placeholder(true)
        )
        Spacer(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp)
                .placeholder(true)
        )
    }
}

/**
 * Key/value line used by the card's info rows. The key is drawn in the muted outlineVariant colour
 * and the value in onSurface.
 */
@Composable
private fun PositionInfoDefaultRow(
    modifier: Modifier = Modifier,
    key: String,
    description: String,
) {
    // fillMaxWidth comes before the caller's modifier, so caller padding shrinks the content
    // rather than the row's width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The key takes the weighted space, so the description keeps its natural width at the
        // right end; a long key wraps instead of pushing the value out.
        Text(
            text = key,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )

        Text(
            text = description,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Label over value, used for the fact and plan quantities; the value is an AnnotatedString so the
 * fact can carry its red style.
 */
@Composable
private fun PositionInfoDefaultColumn(
    modifier: Modifier = Modifier,
    key: String,
    description: AnnotatedString,
    isDescriptionLoading: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = key,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        // The placeholder has the same top padding as the Text it replaces, so the label does not
        // move when loading ends.
        if (isDescriptionLoading) {
            // Placeholder shown in place of the description while it loads
            Spacer(
                modifier = Modifier
                    .padding(
                        top = HaloTheme.spacings.m1,
                    )
                    .width(40.dp)
                    .height(20.dp)
                    .placeholder(true),
            )
        } else {
            Text(
                text = description,
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

// Bottom sheet content that lets the user add an amount to a position
// and confirm or cancel it.

@Composable
fun AddAmountBottomSheetContent(
    maxValue: Long,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    addAmount: String,
    onCancelClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onChangeAddAmount: (String) -> Unit = {}
) {
    // Used only by the Done action below to drop focus; the Cancel and Add buttons rely on their
    // callbacks instead.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.bakery_position__add_to_fact),
            style = HaloTheme.typography.titleLarge,
        )

        Text(
            modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            text = stringResource(Res.string.bakery_position__add_to_fact_desc),
            style = HaloTheme.typography.bodyMedium,
        )

        // Takes textFieldModifier, not the sheet's modifier, so a caller can target the field
        // alone; the field shows addAmount and reports every edit to onChangeAddAmount, relying on
        // the caller to feed the new value back.
        HaloTextField(
            modifier = textFieldModifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8),
            value = addAmount,
            onValueChange = { onChangeAddAmount(it) },
            label = {
                Text(text = stringResource(Res.string.bakery_position__add_to_fact))
            },
            placeholder = {
                Text(text = stringResource(Res.string.bakery_position__zero))
            },
            trailingIcon = { Text(text = stringResource(Res.string.bakery_position__st)) },
            inputTransformation = remember(maxValue) {
                // Chains restrictMaxValue and nonFloatingNumber with bounds 0 to maxValue;
                // remembered on maxValue so the chain is rebuilt only when the bound changes.
                InputTransformation.restrictMaxValue(maxValue = maxValue)
                    .nonFloatingNumber(minNumber = 0, maxNumber = maxValue)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            onKeyboardAction = remember(focusManager) {
                // Done only clears focus. It neither saves the amount nor closes the sheet; those
                // happen only through the buttons.
                KeyboardActionHandler {
                    focusManager.clearFocus()
                }
            }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onCancelClick,
                content = {
                    Text(
                        text = stringResource(Res.string.bakery_position__cancel),
                    )
                }
            )
            Spacer(Modifier.width(HaloTheme.spacings.m2))
            // Enabled when addAmount is neither blank nor equal to the text shown as the field's
            // placeholder. An empty input disables it, while "100" enables it as long as it
            // differs from that placeholder text.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onAddClick,
                enabled = addAmount.isNotBlank() && addAmount != stringResource(Res.string.bakery_position__zero),
                content = {
                    Text(
                        text = stringResource(Res.string.bakery_position__add),
                    )
                }
            )
        }
    }
}

/**
 * Wraps HaloDialog in its error state with a single button. Dismissing the dialog and pressing the
 * button each call their own callback, which lets the caller treat them alike or differently.
 */
@Composable
private fun AlertDialog(
    title: String,
    description: String,
    primaryButtonText: String,
    onCloseDialogClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
) {
    // The button list has a single entry, so the error dialog offers exactly one action.
    HaloDialog(
        state = HaloDialogState.error(
            onDismissRequest = onCloseDialogClick,
            title = title,
            description = description,
            buttons = listOf(
                HaloDialogState.Button(
                    text = primaryButtonText,
                    onClick = onPrimaryButtonClick,
                ),
            ),
        ),
    )
}

/**
 * Top bar with only a navigation back icon and no title. Its container uses surfaceContainerLow,
 * the same colour as the position card below it.
 */
@Composable
private fun MesTopBar(
    backButtonClick: () -> Unit,
) {
    // systemBarsPadding keeps the bar clear of the status bar, since the scaffold passes its
    // insets to the body, not to the bar.
    HaloTopBar(
        modifier = Modifier.fillMaxWidth().systemBarsPadding(),
        navigationIcon = {
            IconButton(onClick = backButtonClick) {
                HaloIcons.X24.arrowLeft.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
        colors = HaloTopBarDefaults.colors().copy(container = HaloTheme.colors.surfaceContainerLow),
    )
}

/**
 * Preview of the loaded layout built from the sample details in a default state, with no pending
 * fact.
 */
@Preview
@Composable
private fun PreviewContent() {
    PreviewScaffold(
        state = BakeryPositionComponent.State().copy(
            positionDetails = getDetails(),
        ),
    )
}

/**
 * Sets 5 as the details' fact, the amount text and the initial fact, and attaches a session whose
 * pending entry holds 6. The preview starts from a fact of 5 with a different value still pending.
 */
@Preview
@Composable
private fun PreviewContentWithFactLoading() {
    val details = getDetails().copy(
        factQty = 5,
    )
    PreviewScaffold(
        state = BakeryPositionComponent.State().copy(
            positionDetails = details,
            amount = details.factQty?.toString().orEmpty(),
            initialFactQty = details.factQty,
            factSessionState = details.toFactLoadingSessionState(),
        ),
    )
}

/**
 * Calls ContentLayout directly with a no-op postIntent, so previews show the top bar and body
 * only; the sheet, loader overlay and error dialog are never composed here.
 */
@Composable
private fun PreviewScaffold(
    state: BakeryPositionComponent.State,
) {
    Scaffold(
        topBar = {
            MesTopBar(
                backButtonClick = {},
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        ContentLayout(
            postIntent = {},
            state = state,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

/**
 * Renders the sheet content alone on a white background, with 100 entered and a bound of 999;
 * every callback keeps its no-op default.
 */
@Preview
@Composable
private fun AddAmountBottomSheetContentPreview() {
    AddAmountBottomSheetContent(
        maxValue = 999,
        addAmount = "100",
        modifier = Modifier.background(Color.White),
    )
}

/**
 * Sample details for the previews. The arguments are positional, so their meaning follows the
 * order of BakeryPositionDetails' constructor parameters, and reordering those would silently
 * shift these values. The name is built with a newline and then stripped of it, leaving one long
 * line that tests the card's three-line ellipsis.
 */
fun getDetails(): BakeryPositionDetails = BakeryPositionDetails(
    "",
    "4477031",
    "78035589",
    (
        "Слойка с малиной замороженная, 90г,\n" +
            "максимальная длина наименования — 3 строки, далее обрезается многоточием"
        ).replace("\n", ""),
    "https://media.example/photos/sample_photo.jpeg",
    null,
    "Дефрост",
    null,
    10,
    "",
    90,
    null,
)

// Session state with a pending fact, used to preview the fact loading state.
private fun BakeryPositionDetails.toFactLoadingSessionState(): BakeryPositionFactSessionState =
    BakeryPositionFactSessionState(
        pending = PendingFact(
            revision = 1,
            factQty = 6,
        ),
        confirmed = ConfirmedFact(
            0L,
            position = BakeryPosition(
                "11 минут",
                10,
                id,
                plu,
                rawMaterialPlu,
                name,
                thumbnailPhotoUrl,
                planQty,
                factQty,
                null,
                bakingProgram,
                false,
                BakeryPositionAddedMethod.AUTO,
            ),
            source = ConfirmedFact.Source.INITIAL,
        ),
    )
