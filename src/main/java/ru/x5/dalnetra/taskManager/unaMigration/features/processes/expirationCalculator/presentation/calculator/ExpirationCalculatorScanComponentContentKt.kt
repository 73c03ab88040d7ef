/*
 * Renders the expiration calculator screen from the component's State and reports user actions
 * back as Intents, with back navigation sent as a Route. The isFromIndigo flag picks one of two
 * layouts. When it is set, the screen shows a date-only production field, an index-based unit
 * picker and a bottom Confirm button. Otherwise it shows a wheel-mode date-time field, an
 * ordinal-based unit picker and a floating scan button. Shelf life is entered as a number plus a
 * unit. Whenever State carries an expirationDate, a banner compares it against the current time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.*

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dropdown.LegacyDropdown
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.State

@Deprecated(message = "")
@Composable
public fun Content(component: ExpirationCalculatorScanComponent) {
    // ScreenMviComponentContent supplies uiState and messageHostState to this block. The
    // postIntent and route references are remembered per component, so recomposition hands the
    // content the same callback instances until the component itself changes.
    ScreenMviComponentContent(component = component) {
        ExpirationCalculatorScanComponentContent(uiState = uiState.value,
            onIntent = remember(component) { component::postIntent },
            onRoute = remember(component) { component::route },
            messageHostState = messageHostState)
    }
}

/**
 * Stateless body of the screen: it reads only uiState and sends every change out through onIntent
 * or onRoute, so the State is the single source of what is displayed.
 */
@Composable
@Deprecated(message = "")
private fun ExpirationCalculatorScanComponentContent(uiState: State, onIntent: (Intent) -> Unit,
        onRoute: (Route) -> Unit, messageHostState: AuraMessageHostState) {
    val focusManager = LocalFocusManager.current
    // While uiState.isLoading is true the whole Scaffold is wrapped by the full-screen loader.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        // The bottom bar and the floating action button are mutually exclusive. With isFromIndigo
        // true only the Confirm button (Intent.Confirm) appears, and with it false only the search
        // FAB (Intent.ScanClick) appears.
        Scaffold(modifier = Modifier.navigationBarsPadding(), topBar = {
            TopBar(onRoute = onRoute)
        }, bottomBar = { if (uiState.isFromIndigo) HaloPrimaryLargeButton(onClick = remember(onIntent) {
            { onIntent(ExpirationCalculatorScanComponent.Intent.Confirm) }
        }, modifier = Modifier.fillMaxWidth()
                .padding(HaloTheme.spacings.m8)) {
            Text(text = stringResource(Res.string.features_expiration_calculator__confirm))
        } }, snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        }, floatingActionButton = { if (!uiState.isFromIndigo) FloatingActionButton(onClick = remember(onIntent) {
            { onIntent(ExpirationCalculatorScanComponent.Intent.ScanClick) }
        }, containerColor = HaloTheme.colors.fixed.onPrimaryFixedVariant, contentColor = Color.White) {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        } }, containerColor = HaloTheme.colors.surface) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize()
                    .padding(paddingValues = paddingValues)
                    .removeKeyboardFocusOnTouch(),
                contentAlignment = Alignment.TopStart) {
                // Stacks the production date field, the shelf-life row and the optional result
                // banner with an m6 gap between them.
                Column(modifier = Modifier.fillMaxWidth()
                        .padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m6),
                    horizontalAlignment = Alignment.Start) {
                    if (uiState.isFromIndigo) {
                        // Indigo mode edits only a calendar date, capped at today by maxDate. Only
                        // a Date state posts an intent, so clearing the field leaves the stored
                        // production date unchanged. The picked date is joined with the current
                        // time of day, so picking a day at 14:30 sends that day at 14:30.
                        HaloDateTextField(state = uiState.productionDate?.let {
                            HaloDateTextFieldState.Date(date
                            = it.date) } ?: HaloDateTextFieldState.Empty, onStateChange = remember(onIntent) {
                            { value -> if (value is HaloDateTextFieldState.Date) {
                                    onIntent(ExpirationCalculatorScanComponent.Intent.ProductionDateChange(productionDate
                                        = LocalDateTime(date = value.date, time
                                        = LocalDateTime.now().time)))
                            } }
                        }, modifier = Modifier.fillMaxWidth(),
                            maxDate = LocalDate.now(),
                            label = { Text(text = stringResource(Res.string.features_expiration_calculator__production_date)) },
                            hint = { Text(text = stringResource(Res.string.features_expiration_calculator__date_time_text_field_placeholder)) })
                    } else {
                        // Non-Indigo mode edits a full date-time in wheel mode with the picker
                        // disabled. Any state other than Value is cast to null and posted, so this
                        // path can clear the production date in State.
                        LegacyDateTimeTextField(state = uiState.productionDate?.let {
                            LegacyDateTimeTextFieldState.Value(dateTime
                            = it) } ?: LegacyDateTimeTextFieldState.Empty,
                            onStateChange = remember(onIntent) {
                                { value -> onIntent(ExpirationCalculatorScanComponent.Intent.ProductionDateChange(productionDate
                                    = (value as? LegacyDateTimeTextFieldState.Value)?.dateTime)) }
                            }, modifier = Modifier.fillMaxWidth(), labelText
                            = stringResource(Res.string.features_expiration_calculator__production_date), placeholderText
                            = stringResource(Res.string.features_expiration_calculator__date_time_text_field_placeholder),
                            allowEmptyState = false, enablePicker = false, isWheelMode = true)
                    }
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.Bottom) {
                        // Shelf life is shown as its integer text, or empty when null. Typed text
                        // goes through toIntOrNull, so "12" posts 12, while "", "1a" or a value
                        // past Int range posts null.
                        HaloTextField(text = uiState.shelfLife?.toString() ?: "",
                            onTextChange = remember(onIntent) {
                                { value -> onIntent(ExpirationCalculatorScanComponent.Intent.ShelfLifeChange(value.toIntOrNull())) }
                            }, modifier = Modifier.weight(weight
                            = 1F),
                            label = { Text(text = stringResource(Res.string.features_expiration_calculator__shelf_life)) },
                            keyboardOptions = KeyboardOptions(keyboardType
                            = KeyboardType.Number))
                        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))
                        // Inside the dropdown, LocalTextToolbar is replaced by NoTextToolbar, so
                        // the text toolbar provided here differs from the one used by the
                        // shelf-life field.
                        CompositionLocalProvider(value = LocalTextToolbar provides NoTextToolbar) {
                            // The selected index is found differently per mode. In Indigo mode it
                            // is the position of shelfLifeUnit in shelfLifeValues, which is -1 if
                            // the unit is absent. Otherwise it is the enum ordinal, which only
                            // lines up with the options when shelfLifeValues lists units in enum
                            // order. A selection is mapped back through getOrNull, so an
                            // out-of-range index posts nothing. The callback is keyed on uiState
                            // so it reads the current list.
                            LegacyDropdown(modifier = Modifier.weight(weight
                                = 1F).padding(start = HaloTheme.spacings.m4), selectedOptionIndex
                                = if (uiState.isFromIndigo) uiState.shelfLifeValues.indexOf(uiState.shelfLifeUnit) else uiState.shelfLifeUnit.ordinal,
                                options = uiState.shelfLifeValues.map { shelfLifeUnit -> resolveShelfLifeUnitName(shelfLifeUnit = shelfLifeUnit) },
                                onOptionSelect = remember(uiState, onIntent) {
                                    { index, _ -> uiState.shelfLifeValues.getOrNull(index = index)?.let { entry -> onIntent(ExpirationCalculatorScanComponent.Intent.ShelfLifeUnitChange(shelfLifeUnit
                                        = entry)) } }
                                })
                        }
                    }
                    // The banner appears only once State holds an expirationDate. Both sides are
                    // compared after withLocalTimeZone, and an expiration exactly equal to now
                    // counts as expired. The description shows the date in the dd_MM_yyyy_hh_mm
                    // format.
                    uiState.expirationDate?.let { expirationDate ->
                        val isExpired = expirationDate.withLocalTimeZone() <=
                                LocalDateTime.now().withLocalTimeZone()
                        // NEGATIVE styling and the expired title go together, as do POSITIVE and
                        // the not-expired title, both driven by the same isExpired value.
                        HaloBanner(type = if (isExpired) HaloBannerType.NEGATIVE else HaloBannerType.POSITIVE,
                            title = resolveTitle(isExpired = isExpired),
                            description = stringResource(Res.string.features_expiration_calculator__valid_until_value,
                                LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(expirationDate)),
                            modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

/**
 * Applied to the content Box, this modifier makes any tap on the screen body clear focus from the
 * text fields. The focus manager defaults to the one from the current composition.
 */
@Composable
private fun Modifier.removeKeyboardFocusOnTouch(focusManager: FocusManager = LocalFocusManager.current):
        Modifier = composed {
    // The gesture handler is rebuilt only when a different FocusManager arrives, so ordinary
    // recompositions keep the same handler instance.
    val handler = remember(focusManager) {
        PointerInputEventHandler {
            // detectTapGestures runs inside the pointer-input coroutine and calls clearFocus on
            // each completed tap.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        }
    }
    this@composed.pointerInput(key1 = Unit, block = handler)
}

/**
 * Chooses the banner headline text from the expiry result computed in the screen body.
 */
@Composable
private fun resolveTitle(isExpired: Boolean): String =
        if (isExpired) {
            stringResource(Res.string.features_expiration_calculator__product_is_expired)
        } else {
            stringResource(Res.string.features_expiration_calculator__product_is_not_expired)
        }

/**
 * Gives each dropdown option its localized label. HOUR, DAY, MONTH and YEAR have their own
 * strings, and any other ShelfLifeUnit gets a blank label while still occupying a slot in the
 * options list.
 */
@Composable
private fun resolveShelfLifeUnitName(shelfLifeUnit: ShelfLifeUnit): String =
        when (shelfLifeUnit) {
            ShelfLifeUnit.HOUR -> stringResource(Res.string.features_expiration_calculator__hour)
            ShelfLifeUnit.DAY -> stringResource(Res.string.features_expiration_calculator__day)
            ShelfLifeUnit.MONTH -> stringResource(Res.string.features_expiration_calculator__month)
            ShelfLifeUnit.YEAR -> stringResource(Res.string.features_expiration_calculator__year)
            else -> ""
        }

/**
 * Top bar with the calculator title and a back arrow. Tapping the arrow sends Route.Back, and the
 * click lambda is remembered per onRoute.
 */
@Composable
private fun TopBar(onRoute: (Route) -> Unit) =
        HaloTopBar(title = stringResource(resource
            = Res.string.features_expiration_calculator__expiration_calculator),
            navigationIcon = {
                HaloIconButton(onClick = remember(onRoute) {
                    { onRoute(ExpirationCalculatorScanComponent.Route.Back) }
                }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            })
