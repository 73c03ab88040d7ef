/*
 * Shows a cash-box recount form that takes banknote counts and a coin sum for one recount reason
 * and forwards every edit to a view model as UI events. The form is built from the inherited state
 * (uiState, isLoading, uiMessage) and sends input back through postEvent. Route events from the
 * view model either close the screen or start an external authorisation flow, whose success is
 * sent back as another event. The reason is chosen when the screen is built and is written to a
 * Parcel so the screen can be recreated. On first composition the reason is posted as Init, and
 * the view model's state then drives the title, rows and footer.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationRouteEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationUIEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationUIState
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.components.CalculationFooter
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.common.ui.Banknote
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * The constructor reason is used in three places: it is posted in Init, it decides the
 * acceptance-only columns in every row, and it is the only value written to the Parcel. The
 * top-bar title instead reads uiState.currentReason, so the two can differ if the view model
 * changes the reason in its state.
 */
class CalculationScreen(
    private val reason: RecountReason,
): VMScreen<CalculationUIEvent, CalculationUIState, CalculationRouteEvent>(), Parcelable {

    /**
     * The Compose viewModel() helper returns the CalculationViewModel scoped to the current
     * ViewModelStoreOwner, so recompositions reuse the same instance rather than creating a new
     * one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<CalculationUIEvent, CalculationUIState, CalculationRouteEvent, *> =
        viewModel<CalculationViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition so it survives recreation. Only an
        // explicit true result posts GkAuthSuccess; false or null results are ignored, so a
        // cancelled authorisation leaves the screen as it is.
        val openGkAuth =
            rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
                if (success == true) postEvent(CalculationUIEvent.GkAuthSuccess)
            }

        // Finish and Login are the only route events handled here, and each maps to one navigation
        // action.
        RouteEventsEffect { event ->
            when (event) {
                CalculationRouteEvent.Finish -> {
                    // If pop returns false, the hosting activity is finished instead, so Finish
                    // always leaves this screen.
                    if (!navigator.pop()) activity.finish()
                }
                is CalculationRouteEvent.Login -> {
                    // The contract is launched with a plain Any() as its input value, and its
                    // result arrives in the callback registered above.
                    openGkAuth.launch(Any())
                }
            }
        }

        // System back goes through the view model as a Back event instead of popping directly, so
        // the view model decides whether to finish; the top-bar arrow posts the same event.
        BackHandler { postEvent(CalculationUIEvent.Back) }
    }

    @Composable
    override fun ScreenContent() {
        val focusManager = LocalFocusManager.current

        // Clearing uiMessage on dismiss changes the LaunchedEffect key back to null, so a later
        // message equal to the previous one still triggers a new show.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )

        // Keyed on uiMessage so each new message is shown once. onDismiss resets it to null,
        // so an equal message later changes the key again.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                // The null check is repeated as !! because uiMessage is a mutable property that
                // the compiler cannot smart-cast.
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // Init carries the constructor reason, and the view model builds the banknote list, coins
        // and footer values from it.
        InitEffect {
            postEvent(CalculationUIEvent.Init(reason))
        }

        // While isLoading is true the loader is shown instead of the form; the scaffold and its
        // message host are created inside the loader content.
        LoaderV2(isShowLoading = isLoading) {
            val scaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState)
            AppScaffold(
                appScaffoldState = scaffoldState,
                topBar = {
                    AppTopBar(
                        title = when(uiState.currentReason) {
                            RecountReason.CHECK -> stringResource(id = R.string.check_gk)
                            RecountReason.ACCEPTANCE -> stringResource(id = R.string.acceptance_shift_gk)
                            RecountReason.SHIFT -> stringResource(id = R.string.shift_delivery_gk)
                        },
                        subtitle = uiState.subTitle,
                        navigationIcon = {
                            IconButton(onClick = { postEvent(CalculationUIEvent.Back) }) {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = "",
                                )
                            }
                        }
                    )
                },
                backgroundColor = AppTheme.colors.surface,
            ) { paddingValue ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column() {
                        // weight(1f) gives the scrollable form all the height the footer does not
                        // use, so CalculationFooter stays pinned at the bottom. The scaffold
                        // padding is applied before the background so the surface starts below the
                        // top bar.
                        Column(
                            modifier = Modifier
                                .padding(paddingValue)
                                .weight(1f)
                                .background(AppTheme.colors.surface)
                                .borderBottom(AppTheme.colors.divider, thickness = 1.dp)
                                .padding(horizontal = AppTheme.dimens.offset.side)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
                        ) {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = AppTheme.dimens.offset.dp32, bottom = AppTheme.dimens.offset.dp4),
                                text = stringResource(id = R.string.banknotes).uppercase(),
                                style = AppTheme.typography.overline,
                                color = AppTheme.colors.textSecondary
                            )

                            // One row is drawn per map entry, in the map's iteration order. The
                            // key is the Banknote and defaultValue is the surrendered count used
                            // for comparison in acceptance mode.
                            uiState.banknotes.forEach { entity ->
                                BanknoteRow(
                                    banknote = entity.key,
                                    reason = reason,
                                    defaultCount = entity.value.defaultValue,
                                    onTextChanged = { banknote: Banknote, count: Int? ->
                                        postEvent(CalculationUIEvent.BanknoteCountChanged(banknote, count))
                                    }
                                )
                            }

                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = AppTheme.dimens.offset.dp20),
                                text = stringResource(id = R.string.coins).uppercase(),
                                style = AppTheme.typography.overline,
                                color = AppTheme.colors.textSecondary
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Holds the normalised coin text produced by priceFormatter, not
                                // the raw keystrokes; null means empty or unparseable.
                                var newCount: String? by remember { mutableStateOf(null) }
                                // Highlights the entered sum when it differs from the surrendered one
                                val isNegativeColor = remember(uiState.coins, uiState.currentReason) {
                                    derivedStateOf {
                                        // Example: in ACCEPTANCE with oldValue 150.0, entering 150
                                        // gives false, while 150.5 gives true and marks the field
                                        // as an error. An empty field never shows an error.
                                        // derivedStateOf reads newCount, so the flag updates on
                                        // each edit without changing the remember keys.
                                        reason == RecountReason.ACCEPTANCE && uiState.coins.oldValue != null && !newCount.isNullOrBlank() && newCount?.toDouble() != uiState.coins.oldValue
                                    }
                                }
                                // ImeAction.Next moves focus down to the next field, unlike the
                                // banknote fields, which use Done.
                                AppTextField(
                                    text = "",
                                    keyboardOptions = KeyboardOptions(
                                        autoCorrectEnabled = false,
                                        keyboardType = KeyboardType.Decimal,
                                        imeAction = ImeAction.Next,
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onNext = {
                                            focusManager.moveFocus(FocusDirection.Down)
                                        },
                                    ),
                                    onTextChanged = {
                                        newCount = if (it.isNotEmpty()) {
                                            // The text is parsed as a price and turned back into a
                                            // string, so newCount holds a normalised numeric form.
                                            // A parse failure yields null, just as an empty field
                                            // does.
                                            priceFormatter().parse(it)?.toString()
                                        } else {
                                            null
                                        }
                                        postEvent(CalculationUIEvent.CoinsCountChanged(newCount?.toDouble()))
                                    },
                                    textFormatter = remember { PositiveFloatTextFieldValueFormatter(1000000f, 2, true) },
                                    labelText = stringResource(id = R.string.sum_of_coins),
                                    error = isNegativeColor.value,
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(top = AppTheme.dimens.offset.dp4, bottom = AppTheme.dimens.offset.side),
                                )
                                // The surrendered-sum column appears only when accepting a shift
                                // and the view model supplied an old coin value, which matches the
                                // condition for the error highlight.
                                if (reason == RecountReason.ACCEPTANCE && uiState.coins.oldValue != null) {
                                    Column(
                                        modifier = Modifier.weight(0.6f).padding(start = AppTheme.dimens.offset.dp12),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Text(
                                            text = stringResource(id = R.string.amount_surrendered),
                                            style = AppTheme.typography.caption,
                                            color = AppTheme.colors.textSecondary
                                        )
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)
                                        ) {
                                            Text(
                                                text = priceFormatter().format(uiState.coins.oldValue),
                                                color = AppTheme.colors.textPrimary,
                                                style = AppTheme.typography.body1
                                            )
                                            Text(
                                                text = stringResource(id = R.string.special_symbol_rub),
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.body2
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The footer shows the totals from uiState and posts Save when tapped;
                        // whether saving is allowed comes from isSaveEnabled in the view-model
                        // state.
                        CalculationFooter(
                            count = uiState.count,
                            registry = uiState.registry,
                            isExpectedAmountExist = uiState.isExpectedAmountExist,
                            isSaveEnabled = uiState.isSaveEnabled,
                            onClick = { postEvent(CalculationUIEvent.Save) },
                        )
                    }
                }

            }
        }
    }

    /**
     * Draws one banknote row: a count field, an optional difference column in acceptance mode, and
     * a sum column. The entered count is kept locally and every change is reported through
     * onTextChanged with the banknote and the parsed Int, or null when empty.
     */
    @Composable
    private fun BanknoteRow(
        banknote: Banknote,
        reason: RecountReason,
        defaultCount: Int? = null,
        onTextChanged: (Banknote, Int?) -> Unit,
    ) {
        var newCount: String? by remember { mutableStateOf(null) }
        // Highlights the entered count when it differs from the surrendered one
        val isNegativeColor = remember(banknote, reason, defaultCount) {
            derivedStateOf {
                // Example: in ACCEPTANCE with defaultCount 5, typing 5 gives false and typing 7
                // gives true. Without a defaultCount, or outside ACCEPTANCE, the flag is always
                // false.
                reason == RecountReason.ACCEPTANCE && defaultCount != null && !newCount.isNullOrBlank() && newCount?.toInt() != defaultCount
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field shows newCount, so after each change the user sees the normalised text
            // rather than the raw input.
            AppTextField(
                text = newCount,
                labelText = "${banknote.quantity} ${stringResource(id = R.string.unit_rub)}",
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
                trailingBox = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBackIosNew,
                        contentDescription = "",
                        tint = AppTheme.colors.textSecondary,
                        modifier = Modifier.rotate(270f)
                    )
                },
                textFormatter = remember { PositiveIntTextFieldValueFormatter(max = 9999) },
                error = isNegativeColor.value,
                onTextChanged = {
                    newCount = if (it.isNotEmpty()) {
                        // The same price parsing as for coins is used here, and the result is then
                        // read as an Int for the callback.
                        priceFormatter().parse(it)?.toString()
                    } else {
                        null
                    }
                    onTextChanged.invoke(banknote, newCount?.toInt())
                },
                modifier = Modifier.weight(1f)
            )
            // The difference column exists only when there is a surrendered count to compare
            // against, and it takes a 0.8 weight share in the row.
            if (reason == RecountReason.ACCEPTANCE && defaultCount != null) {
                Column(
                    modifier = Modifier.weight(0.8f).padding(start = AppTheme.dimens.offset.dp12),
                    verticalArrangement =  Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.difference),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                    )
                    Text(
                        text = when {
                            // Example with defaultCount 5: input 5 shows the "no" text, 7 shows
                            // "2" with the unit, 3 shows "-2", and an empty field shows "-". The
                            // first branch turns blank into null so an empty field never matches.
                            newCount?.ifBlank { null }?.toInt() == defaultCount -> "${stringResource(R.string.no)}"
                            !newCount.isNullOrBlank() -> "${newCount!!.toInt() - defaultCount} ${stringResource(R.string.unit_st)}"
                            else -> "-"
                        },
                        style = AppTheme.typography.body1,
                        color = if (isNegativeColor.value) AppTheme.colors.negative else AppTheme.colors.textSecondary,
                    )
                }
            }
            // In acceptance mode without a surrendered count there is no difference column, so the
            // sum column widens to 1.3 to take up the freed space.
            Column(
                modifier = Modifier
                    .weight(if (reason == RecountReason.ACCEPTANCE && defaultCount == null) 1.3f else 1f)
                    .padding(start = AppTheme.dimens.offset.dp12),
                verticalArrangement =  Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(
                        id = when {
                            // The caption follows the same split: surrendered amount when a
                            // default exists, acceptance sum in ACCEPTANCE without one, and a
                            // plain sum in every other case.
                            reason == RecountReason.ACCEPTANCE && defaultCount != null -> R.string.amount_surrendered
                            reason == RecountReason.ACCEPTANCE && defaultCount == null -> R.string.sum_of_acceptance
                            else -> R.string.sum
                        }
                    ),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)
                ) {
                    // Example with quantity 500: in ACCEPTANCE with defaultCount 4 the sum is
                    // 2000, whatever has been typed. Otherwise, typing 3 gives 1500 and an empty
                    // field gives 0. newCount is a remember key, so the value is recomputed on
                    // each edit.
                    val finalSum by remember(reason, defaultCount, newCount) {
                        derivedStateOf {
                            if (reason == RecountReason.ACCEPTANCE && defaultCount != null) {
                                defaultCount * banknote.quantity.toFloat()
                            } else {
                                (newCount?.ifBlank { null }?.toFloat() ?: 0f) * banknote.quantity.toFloat()
                            }
                        }
                    }
                    // The sum turns the negative colour together with the field error, so a
                    // mismatch is visible both at the input and at its total.
                    Text(
                        text = PriceString(finalSum, false),
                        style = AppTheme.typography.body1,
                        color = if (isNegativeColor.value) AppTheme.colors.negative else AppTheme.colors.textPrimary,
                    )
                    Text(
                        text = stringResource(id = R.string.special_symbol_rub),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int  = 0

    /**
     * Only the enum name is written. createFromParcel must read exactly one string in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason.name)
    }

    /**
     * Naming the companion object CREATOR exposes the static CREATOR field that the Android
     * Parcelable mechanism looks up when it recreates the screen.
     */
    companion object CREATOR : Parcelable.Creator<CalculationScreen> {
        /**
         * The name is read back and resolved with valueOf. A null string fails at !!, and a name
         * that matches no RecountReason makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): CalculationScreen =
            CalculationScreen(RecountReason.valueOf(parcel.readString()!!))

        /**
         * Returns an array of the requested size with every element null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<CalculationScreen?> = arrayOfNulls(size)
    }
}
