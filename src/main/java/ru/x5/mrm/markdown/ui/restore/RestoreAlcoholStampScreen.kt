/*
 * Shows a screen for restoring an alcohol stamp: a product card, a stamp-kind picker, and series
 * and number fields, with Not read and Ready actions in the footer. Every user action becomes a
 * RestoreAlcoholStampUIEvent sent through postEvent. The screen redraws only from uiState,
 * isLoading and uiMessage, which come from the VMScreen base. HandleRouteEvents turns route events
 * into navigation: it opens the stamp-kind sheet, pops with a RestoreAlcoholStampScreenResult,
 * launches the GK auth contract or pops without a result. A stamp kind picked in the sheet comes
 * back through ResultManager and is forwarded by handleSelectAlcoholStampResult as a new event.
 */
package ru.x5.mrm.markdown.ui.restore

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.NumbersTextFieldValueFormatter
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampRouteEvent
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIEvent
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIState
import ru.x5.mrm.markdown.ui.restore.model.UiRestoreAlcoholStampData
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.core.result.ResultScreen.Companion.pop
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Series length in digits; it sets both the series formatter limit and the number shown in its
 * helper caption.
 */
internal const val SERIES_DIGITS_COUNT = 3
/**
 * Number length in digits, used the same way for the number field's formatter limit and caption.
 */
internal const val NUMBER_DIGITS_COUNT = 8
const val AM_NUMBER_FIELD_WEIGHT = 3f
const val RESTORE_AS_DI_KEY = "restoreAlcoholStamp"

/**
 * Only data is parcelled; the entered series, number and selected kind live in uiState, not in
 * this object.
 */
@Parcelize
class RestoreAlcoholStampScreen(
    internal val data: UiRestoreAlcoholStampData
) : VMScreen<
        RestoreAlcoholStampUIEvent,
        RestoreAlcoholStampUIState,
        RestoreAlcoholStampRouteEvent
        >(),
    ResultScreen<RestoreAlcoholStampScreenResult> {

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the call in
    // HandleRouteEvents gets the same view model as the content.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            RestoreAlcoholStampUIEvent,
            RestoreAlcoholStampUIState,
            RestoreAlcoholStampRouteEvent,
            *
            > = viewModel<RestoreAlcoholStampViewModel>()

    // Draws the loader, scaffold, product card and input fields from the base's state; apart from
    // clearing uiMessage on dismiss, it sends nothing back except events through postEvent.
    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage to null, which lets the next message change
                // the key of the effect below and show again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // Keyed on uiMessage, so the effect reruns on each new message; after dismissal it
                // reruns with null and showRestoreUiMessage shows nothing.
                LaunchedEffect(uiMessage) {
                    showRestoreUiMessage(this@RestoreAlcoholStampScreen, uiMessageHostState)
                }

                // The Unit key starts the load once when this content enters composition, not
                // on every recomposition.
                LaunchedEffect(Unit) {
                    loadRestoreData(this@RestoreAlcoholStampScreen)
                }

                val keyboardController = LocalSoftwareKeyboardController.current
                // focusManager is used only by the number field's Done action, to drop focus.
                val focusManager = LocalFocusManager.current
                // The loader wraps the whole scaffold and is driven by isLoading from the base
                // screen.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            keyboardController?.hide()
                                            postEvent(RestoreAlcoholStampUIEvent.Back)
                                        }
                                    ) {
                                        // The arrow's onClick above hides the keyboard before
                                        // posting Back; the system back handler in
                                        // HandleRouteEvents posts Back without hiding it.
                                        AppTheme.icons.x24.arrowBack.Icon()
                                    }
                                },
                                title = stringResource(R.string.to_restore_alcohol_stamp)
                            )
                        },
                        bottomBar = {
                            AppFooterBar {
                                // Three fixed side-offset spacers and two buttons weighted 1f
                                // each, so the buttons split the width left after the spacers
                                // equally.
                                Row(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    // Not read hides the keyboard and posts NotRead; no field
                                    // values are passed, since the series and number already reach
                                    // uiState through their change events.
                                    AppSecondaryButton(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(R.string.not_read),
                                        onClick = {
                                            keyboardController?.hide()
                                            postEvent(RestoreAlcoholStampUIEvent.NotRead)
                                        }
                                    )
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    // Ready posts only the Ready event; no enabled flag is set
                                    // here, so any check of the series and number is left to
                                    // whatever handles that event.
                                    AppPrimaryButton(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(id = R.string.ready_state),
                                        onClick = {
                                            keyboardController?.hide()
                                            postEvent(RestoreAlcoholStampUIEvent.Ready)
                                        },
                                    )
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                }
                            }
                        }
                    ) { innerPaddings ->
                        Box(
                            modifier = Modifier
                                .padding(innerPaddings)
                                .verticalScroll(rememberScrollState()),
                            contentAlignment = Alignment.TopStart
                        ) {

                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Every product value is read with ?., so until the load fills
                                // uiState.product the card gets nulls for all four fields.
                                BaseProductCardV2(
                                    productPhoto = uiState.product?.photoUrl,
                                    productName = uiState.product?.name,
                                    productCategory = uiState.product?.categoryName,
                                    productPlu = uiState.product?.plu,
                                    backgroundColor = AppTheme.colors.surface
                                )

                                ContentDivider()

                                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                                Column(
                                    modifier = Modifier
                                        .background(AppTheme.colors.surface)
                                        .fillMaxWidth()
                                        .padding(AppTheme.dimens.offset.side),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Acts as a picker rather than an input: onTextChanged ignores
                                    // typing and onClick posts AlcoholStampClick. Its text is the
                                    // name of the first kind with selected set; for example, with
                                    // kind A unselected and kind B selected it shows B, and with
                                    // none selected it is null.
                                    AppTextField(
                                        text = uiState.exciseStampKinds
                                            .firstOrNull { it.selected }
                                            ?.name,
                                        onTextChanged = { },
                                        labelText = stringResource(R.string.alcohol_stamp_kind),
                                        enabled = uiState.exciseStampKinds.isNotEmpty(),
                                        onClick = {
                                            postEvent(RestoreAlcoholStampUIEvent.AlcoholStampClick)
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        trailingBox = {
                                            AppTheme.icons.x24.chevronDown.Icon(
                                                tint = if (uiState.exciseStampKinds.isNotEmpty()) {
                                                    // The chevron tint follows the same emptiness test
                                                    // as enabled, so an empty kind list shows both a
                                                    // disabled field and the additional icon color.
                                                    AppTheme.colors.iconSecondary
                                                } else {
                                                    AppTheme.colors.iconAdditional
                                                }
                                            )
                                        }
                                    )

                                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp12))

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Remembered so the same formatter is kept across
                                        // recompositions.
                                        val seriesValueFormatter = remember {
                                            // A maximum of 3 must match the count of 3 in the
                                            // series caption below; change both together.
                                            NumbersTextFieldValueFormatter(maxSymbolsCount = SERIES_DIGITS_COUNT)
                                        }
                                        // The interaction source is remembered and handed to the
                                        // field, so its focus flag survives recomposition and
                                        // feeds seriesFocused.
                                        val seriesInteractionSource = remember {
                                            MutableInteractionSource()
                                        }
                                        // When the series field gains focus, ChangeSeriesError(false)
                                        // is posted once, so an old error is cleared as the user
                                        // starts editing and a new one can show while focused.
                                        val seriesFocused = seriesInteractionSource.collectIsFocusedAsState().value
                                        // Losing focus also reruns this effect, but only the true
                                        // branch posts, so leaving the field sends nothing.
                                        LaunchedEffect(seriesFocused) {
                                            if (seriesFocused) postEvent(RestoreAlcoholStampUIEvent.ChangeSeriesError(false))
                                        }
                                        // The text comes from uiState.series and each change is
                                        // posted as ChangeSeries, so what is shown is whatever the
                                        // handler of that event writes back. ImeAction.Next has no
                                        // keyboardActions here, which leaves the move to the next
                                        // field to Compose's default handling. In the helper
                                        // caption, count chooses the plural form and the same
                                        // value fills its placeholder.
                                        AppTextField(
                                            text = uiState.series,
                                            onTextChanged = {
                                                postEvent(RestoreAlcoholStampUIEvent.ChangeSeries(it))
                                            },
                                            labelText = stringResource(R.string.alcohol_stamp_series),
                                            helperText = pluralStringResource(id = R.plurals.digits, count = SERIES_DIGITS_COUNT, SERIES_DIGITS_COUNT),
                                            keyboardOptions = KeyboardOptions(
                                                autoCorrect = false,
                                                keyboardType = KeyboardType.Number,
                                                imeAction = ImeAction.Next
                                            ),
                                            textFormatter = seriesValueFormatter,
                                            error = uiState.seriesError != null,
                                            errorText = uiState.seriesError,
                                            interactionSource = seriesInteractionSource,
                                            modifier = Modifier.weight(2f),
                                        )

                                        // The 12dp spacer sits between the two fields, and the
                                        // remaining width is split 2:3, so the series gets two
                                        // fifths and the number three fifths.
                                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp12))

                                        // Remembered like the series formatter; it gets
                                        // NUMBER_DIGITS_COUNT as its maxSymbolsCount.
                                        val numberValueFormatter = remember {
                                            // A maximum of 8 must match the count of 8 in the
                                            // number caption below.
                                            NumbersTextFieldValueFormatter(maxSymbolsCount = NUMBER_DIGITS_COUNT)
                                        }
                                        // Remembered for the same reason as the series source, and
                                        // it feeds numberFocused.
                                        val numberInteractionSource = remember {
                                            MutableInteractionSource()
                                        }
                                        // Same rule as the series field: gaining focus posts
                                        // ChangeNumberError(false) once, so an old number error is
                                        // cleared when the user starts editing.
                                        val numberFocused = numberInteractionSource.collectIsFocusedAsState().value
                                        // As with the series effect, losing focus reruns it
                                        // without posting anything.
                                        LaunchedEffect(numberFocused) {
                                            if (numberFocused) postEvent(RestoreAlcoholStampUIEvent.ChangeNumberError(false))
                                        }
                                        // Same controlled pattern as the series field: the text is
                                        // uiState.number and each change is posted as
                                        // ChangeNumber. Done only clears focus and posts no event;
                                        // clearing focus also turns numberFocused false, which
                                        // reruns the effect above without posting.
                                        AppTextField(
                                            text = uiState.number,
                                            onTextChanged = {
                                                postEvent(RestoreAlcoholStampUIEvent.ChangeNumber(it))
                                            },
                                            labelText = stringResource(R.string.alcohol_stamp_number),
                                            helperText = pluralStringResource(id = R.plurals.digits, count = NUMBER_DIGITS_COUNT, NUMBER_DIGITS_COUNT),
                                            keyboardOptions = KeyboardOptions(
                                                autoCorrect = false,
                                                keyboardType = KeyboardType.Number,
                                                imeAction = ImeAction.Done
                                            ),
                                            keyboardActions = KeyboardActions(
                                                onDone = {
                                                    focusManager.clearFocus()
                                                }
                                            ),
                                            textFormatter = numberValueFormatter,
                                            error = uiState.numberError != null,
                                            errorText = uiState.numberError,
                                            interactionSource = numberInteractionSource,
                                            modifier = Modifier.weight(3f)
                                        )
                                    }
                                }

                                ContentDivider()
                            }
                        }
                    }
                }
            }
        }
    }

    // Registers the system back handler, the GK auth launcher and the result lookup, then maps
    // each route event to a navigation call. The launcher is registered here during composition
    // because rememberLauncherForActivityResult cannot be created at event time.
    @Composable
    override fun HandleRouteEvents() {
        val viewModel = getViewModel()
        // A delegated local: each read of uiState calls the State getter, so the AlcoholStamp
        // branch below sees the kinds that are current when the event arrives.
        val uiState by viewModel.uiState
        val router = LocalRouter.currentOrThrow
        val stackNavigator = LocalStackNavigator.currentOrThrow

        // System back posts the same Back event as the toolbar arrow, but does not hide the
        // keyboard first.
        BackHandler {
            postEvent(RestoreAlcoholStampUIEvent.Back)
        }

        // Only a true result posts GkAuthSuccess; a false result is ignored and no event is sent.
        val gkAuthLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { result ->
            if (result) {
                postEvent(RestoreAlcoholStampUIEvent.GkAuthSuccess)
            }
        }
        // The stack navigator itself serves as the ResultManager, since the same composition local
        // is read with that type.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The result is looked up by the canonical class name of
        // SelectAlcoholStampBottomSheetResult. The safe cast gives null when nothing is stored
        // under that key or the stored value has another type, and the handler then receives
        // null.
        val result =
            resultManager.getResult(SelectAlcoholStampBottomSheetResult::class.java.canonicalName!!) as? SelectAlcoholStampBottomSheetResult
        // Keyed on the result, so the handler runs again only when a different result object
        // arrives.
        LaunchedEffect(result) {
            // The null key makes the handler clear the same class-name key used in the lookup
            // above, whether or not a result was found.
            handleSelectAlcoholStampResult(result, resultManager, null, this@RestoreAlcoholStampScreen)
        }
        // Each route event maps to one navigation call on the stack navigator or the GK launcher.
        RouteEventsEffect { event ->
            when (event) {
                is RestoreAlcoholStampRouteEvent.AlcoholStamp -> {
                    // Opens the kind sheet with the kinds in uiState at the moment of the event;
                    // the choice comes back through getResult above.
                    stackNavigator.showBottomSheet(
                        SelectAlcoholStampBottomSheet(uiState.exciseStampKinds)
                    )
                }

                is RestoreAlcoholStampRouteEvent.Result -> {
                    // Only this path returns isRestored = true to the caller.
                    pop(
                        navigator = stackNavigator,
                        result = RestoreAlcoholStampScreenResult(isRestored = true)
                    )
                }

                is RestoreAlcoholStampRouteEvent.GkAuthScreen -> {
                    // The launch input is a plain Any(); the outcome reaches the callback
                    // registered in gkAuthLauncher.
                    gkAuthLauncher.launch(Any())
                }

                is RestoreAlcoholStampRouteEvent.Back -> {
                    // Pops with no result, so no RestoreAlcoholStampScreenResult is returned on
                    // this path.
                    stackNavigator.pop()
                }
            }
        }
    }
}
