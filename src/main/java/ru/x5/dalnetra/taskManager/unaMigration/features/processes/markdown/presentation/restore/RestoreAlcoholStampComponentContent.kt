/*
 * Binds the restore component to a stateless screen. Content passes the state, the message host, a
 * remembered flag for the stamp kind list and postIntent. Effects go to handleEffect, which
 * receives the same flag. The screen draws the product card, the kind picker and the series and
 * number fields. Every user action goes out as an Intent: the kind pick, the field edits, the
 * error reset when a field gains focus, and the Not read and Ready buttons. Error texts come back
 * only through uiState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_kind
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_number
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_series
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__digits
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__not_read
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__ready_state
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__select_alcohol_stamp_kind
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_restore_alcohol_stamp

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSelectTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent.Intent

/** The stamp's series has 3 digits and its number 8, as the component's check asks. */
private const val SERIES_DIGITS_COUNT = 3
/**
 * The number field allows at most this many digits.
 */
private const val NUMBER_DIGITS_COUNT = 8

/**
 * Entry composable of the screen; it keeps only the kind list's open flag and takes everything
 * else from the component.
 */
@Composable
fun RestoreAlcoholStampComponent.Content() {
    ScreenMviComponentContent(component = this) {
        // The effect only opens the kind list; the list closes itself when a kind is picked or
        // it is dismissed.
        val isShowSelectAlcoholStamp = remember { mutableStateOf(false) }
        // The bound reference is remembered against the component, so the same function object is
        // passed on each recomposition as long as the component stays the same.
        RestoreAlcoholStampContent(
            uiState = uiState.value,
            hostState = messageHostState,
            isShowSelectAlcoholStamp = isShowSelectAlcoholStamp,
            onIntent = remember(this@Content) { this@Content::postIntent },
        )
        // The collector is remembered without keys. It is safe because it captures the remembered
        // flag, which is the same MutableState the select field reads.
        UiEffect(collector = remember {
            { effect -> handleEffect(effect, isShowSelectAlcoholStamp) }
        })
    }
}

/**
 * Draws the screen from uiState and reports every action through onIntent; the only state it
 * writes itself is closing the kind list.
 */
@Composable
private fun RestoreAlcoholStampContent(
    uiState: RestoreAlcoholStampComponent.State,
    hostState: AuraMessageHostState,
    isShowSelectAlcoholStamp: MutableState<Boolean>,
    onIntent: (Intent) -> Unit,
) {
    // The focus manager is read during composition because the buttons' onClick lambdas are not
    // composable and cannot read it there.
    val focusManager = LocalFocusManager.current
    // While uiState.loading is true, the loader covers the whole screen, including the footer
    // buttons.
    LegacyFullScreenLoader(visible = uiState.loading) {
        // imePadding lifts the whole scaffold, footer included, above the software keyboard.
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.markdown__to_restore_alcohol_stamp),
                    navigationIcon = {
                        IconButton(onClick = { onIntent(Intent.Back) }) {
                            // The arrow only posts Intent.Back; the component decides where to go.
                            Icon(imageVector = HaloIcons.X24.ArrowLeft, tint = HaloTheme.colors.onSurface)
                        }
                    },
                )
            },
            bottomBar = {
                LegacyFooterBar({
                    // Both buttons take weight 1f, so they split the footer width equally.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Focus is cleared first, so the fields stop clearing the errors that
                        // Ready may set.
                        HaloSecondaryLargeButton(
                            onClick = {
                                focusManager.clearFocus()
                                onIntent(Intent.NotRead)
                            },
                            modifier = Modifier.weight(1f),
                        ) { Text(text = stringResource(Res.string.markdown__not_read)) }
                        // Ready is the primary action and sends no field values. The component
                        // checks the series and number already in its state.
                        HaloPrimaryLargeButton(
                            onClick = {
                                focusManager.clearFocus()
                                onIntent(Intent.Ready)
                            },
                            modifier = Modifier.weight(1f),
                        ) { Text(text = stringResource(Res.string.markdown__ready_state)) }
                    }
                })
            },
            snackbarHost = { AuraMessageHost(hostState = hostState) },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The card is left out while product is null. A missing photo URL is passed as an
                // empty string.
                uiState.product?.let {
                    // The values are passed by position in the order photo, name, category, PLU.
                    LegacyBaseProductCardV2(
                        it.photoUrl.orEmpty(),
                        it.name,
                        it.categoryName,
                        it.plu,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Dividers separate the product card from the form above it and below it.
                LegacyContentDivider()
                // The form's inner Column spaces the picker and the field row by m6.
                Column(
                    modifier = Modifier.padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                ) {
                    // Shows the selected kind; it opens the kinds' list only once they are loaded.
                    HaloSelectTextField(
                        expanded = isShowSelectAlcoholStamp.value,
                        onExpandedChange = {
                            if (!it) {
                                // Closing clears the flag locally and posts no intent.
                                isShowSelectAlcoholStamp.value = false
                            } else if (uiState.exciseStampKinds.isNotEmpty()) {
                                // Opening never sets the flag here; it only asks the component.
                                // With no kinds loaded, a tap is ignored. If no kind is marked
                                // selected, selectedOption is null and the placeholder shows. If
                                // several are marked, the first one counts.
                                onIntent(Intent.AlcoholStampClick)
                            }
                        },
                        options = uiState.exciseStampKinds,
                        selectedOption = uiState.exciseStampKinds.firstOrNull { it.selected },
                        onSelect = { onIntent(Intent.SelectedExciseStampKind(it.id)) },
                        optionName = { it.name.orEmpty() },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = stringResource(Res.string.markdown__alcohol_stamp_kind)) },
                        placeholder = { Text(text = stringResource(Res.string.markdown__select_alcohol_stamp_kind)) },
                    )
                    // Series and number share one row in a 2:3 width ratio.
                    Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
                        // The series field takes two fifths of the row. Its error comes from
                        // uiState.seriesError, and focusing it posts ChangeSeriesError(false).
                        DigitsTextField(
                            text = uiState.series,
                            error = uiState.seriesError,
                            label = stringResource(Res.string.markdown__alcohol_stamp_series),
                            digits = SERIES_DIGITS_COUNT,
                            imeAction = ImeAction.Next,
                            onTextChange = { onIntent(Intent.ChangeSeries(it)) },
                            onErrorChange = { onIntent(Intent.ChangeSeriesError(it)) },
                            modifier = Modifier.weight(2f),
                        )
                        // The number field takes three fifths of the row and ends input with the
                        // Done action. Its error flows through ChangeNumberError.
                        DigitsTextField(
                            text = uiState.number,
                            error = uiState.numberError,
                            label = stringResource(Res.string.markdown__alcohol_stamp_number),
                            digits = NUMBER_DIGITS_COUNT,
                            imeAction = ImeAction.Done,
                            onTextChange = { onIntent(Intent.ChangeNumber(it)) },
                            onErrorChange = { onIntent(Intent.ChangeNumberError(it)) },
                            modifier = Modifier.weight(3f),
                        )
                    }
                }
                // A closing divider under the form.
                LegacyContentDivider()
            }
        }
    }
}

/** A field of at most [digits] digits; its hint tells the count, or the error once there is one. */
@Composable
private fun DigitsTextField(
    text: String?,
    error: String?,
    label: String,
    digits: Int,
    imeAction: ImeAction,
    onTextChange: (String) -> Unit,
    onErrorChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so that the focus state tracked below survives
    // recomposition and belongs to this field only.
    val interactionSource = remember { MutableInteractionSource() }
    // Runs once each time the field gains focus, so an old error is cleared as the user starts
    // editing and a new one can show while the field is focused.
    val focused = interactionSource.collectIsFocusedAsState().value
    // The effect restarts each time focused changes value, in either direction.
    LaunchedEffect(focused) {
        // Losing focus sends nothing, so an error that arrives while the field is unfocused stays
        // until the next focus.
        if (focused) onErrorChange(false)
    }
    // Any non-null error, even an empty one, switches the field to ERROR and replaces the
    // digit-count hint. For digits = 3 the hint is the plural form for 3, with 3 filled in.
    // maxLength runs before the digit check, so an edit beyond digits characters does not get
    // through. Any edit that contains a non-digit keeps the current text: "12" plus "a" stays
    // "12", while "12" plus "3" becomes "123".
    HaloTextField(
        text = text.orEmpty(),
        onTextChange = onTextChange,
        modifier = modifier,
        state = if (error != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
        label = { Text(text = label) },
        hint = { Text(text = error ?: pluralStringResource(Res.plurals.markdown__digits, digits, digits)) },
        inputTransformation = InputTransformation.maxLength(digits).byValue { current, proposed ->
            if (proposed.all { it.isDigit() }) proposed else current
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = imeAction,
        ),
        interactionSource = interactionSource,
    )
}
