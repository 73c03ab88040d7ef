/*
 * Renders the counting screen for one position of a disagreement act and turns every user action
 * on it into an Intent. The component's Content extension subscribes to its state and its
 * expiration-date slot, shows a full-screen loader while loading, and passes uiState and
 * postIntent down to the stateless screen composable. The screen shows a product card, the
 * quantity by document, production and expiration date inputs, and a footer for counting and
 * saving. The only state kept in the UI is whether the footer is shown. AdditionalInfo sets it
 * from the focus of the date fields and from keyboard visibility.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__not_in_doc
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__pallet_number_short
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__position_counting
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__produced
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__quantity_by_doc
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__valid_until
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__required_field
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShieldCrossStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.composables.ActPositionFooter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.mapper.SimplePositionsDetailsToUiActPositionMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.Content

/**
 * Stateless screen: it reads everything from state and reports changes only through onIntent, so
 * the caller owns all data. While state.details is null, the Scaffold keeps its top bar and
 * snackbar host but draws no body.
 */
@Composable
fun SimplePositionDetailsComponentContent(
    state: State,
    onIntent: (Intent) -> Unit,
    snackbarHostState: AuraMessageHostState,
    modifier: Modifier = Modifier
) {
    // Starts false and is saved across configuration changes. Only the AdditionalInfo callback
    // sets it, and AdditionalInfo exists only once details are non-null. So the footer first
    // appears after its initial LaunchedEffect reports that no date field is focused.
    var showFooter by rememberSaveable { mutableStateOf(false) }

    // The top bar's close button sends BackClick. The subtitle formats the pallet number and falls
    // back to an empty string while initData is null.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acts_disagreement__position_counting),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(Intent.BackClick) }
                    ) {
                      Icon(
                        imageVector = HaloIcons.X24.Close,
                        contentDescription = null,
                        tint = LocalContentColor.current,
                      )
                    }
                },
                subtitle = stringResource(
                    Res.string.features_acts_disagreement__pallet_number_short,
                    state.initData?.palletNumber.orEmpty()
                ),
            )
        },
        snackbarHost = {
            AuraMessageHost(
                hostState = snackbarHostState,
            )
        },
        content = { paddingValues ->
            val detail = state.details ?: return@Scaffold
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                // imePadding comes before verticalScroll, so the scrollable area shrinks above the
                // keyboard instead of being covered by it. The footer is drawn over this Column in
                // the same Box rather than below it.
                Column(
                    modifier = Modifier.fillMaxSize().imePadding().verticalScroll(rememberScrollState())
                ) {

                    // A null photo URL becomes an empty string. Tapping the photo only sends
                    // OpenPhoto, and the component decides what opens.
                    LegacyBaseProductCardV2(
                        productPhoto = detail.photoUrl.orEmpty(),
                        productName = detail.itemName,
                        productCategory = null,
                        productPlu = detail.plu,
                        modifier = Modifier
                            .fillMaxWidth(),
                        onPhotoClick = {
                            onIntent(Intent.OpenPhoto)
                        },
                        actionContent = {
                            when (detail.isEntrusted) {
                                // isEntrusted is a nullable Boolean. true shows the shield icon in
                                // the tertiary color, false shows the same icon in color9Low, and
                                // null shows no action icon at all.
                                true -> {
                                    Icon(
                                        imageVector = HaloIcons.X24.ShieldCrossStroke,
                                        contentDescription = null,
                                        tint = HaloTheme.colors.tertiary,
                                    )
                                }

                                false -> {
                                    Icon(
                                        imageVector = HaloIcons.X24.ShieldCrossStroke,
                                        contentDescription = null,
                                        tint = HaloTheme.colors.ext.color9Low,
                                    )
                                }

                                null -> {
                                    // NO OP
                                }
                            }
                        },
                    )
                    // checkExpirationDate is taken from state here and passed on. The lambda is
                    // the only writer of showFooter.
                    AdditionalInfo(
                        state = state,
                        detail = detail,
                        checkExpirationDate = state.checkExpirationDate,
                        onFooterVisibilityChange = {
                            showFooter = it
                        },
                        onIntent = onIntent
                    )
                }
                // The footer exists only while showFooter is true, so it is removed while a
                // tracked date field is focused. The mapper builds the footer model from detail
                // and count. actsInDoc is true only when initData is present and its isInDoc is
                // true; a null initData counts as not in the document.
                if (showFooter) {
                    // Each footer callback maps to exactly one intent: ChangeCount carries the new
                    // value, and the Save, Correction and Sum intents carry nothing. The modifiers
                    // pin the footer to the bottom, lift it above the keyboard and keep it clear
                    // of the Scaffold's bottom inset.
                    ActPositionFooter(
                        data = SimplePositionsDetailsToUiActPositionMapper(
                            data = detail,
                            count = state.count,
                            actsInDoc = state.initData?.isInDoc == true
                        ),
                        onChangeCountListener = {
                            onIntent(Intent.ChangeCount(it))
                        },
                        onSaveClick = {
                            onIntent(Intent.SaveClicked)
                        },
                        onCorrectionClick = {
                            onIntent(Intent.CorrectionClicked)
                        },
                        onSumClick = {
                            onIntent(Intent.SumClicked)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .imePadding()
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .fillMaxWidth(),
                    )
                }
            }
        },
    )
}

/**
 * Shows the quantity by document and the date inputs. Through onFooterVisibilityChange it tells
 * the parent whether the footer should be shown, derived from the focus state of the date fields.
 */
@Composable
private fun AdditionalInfo(
    state: State,
    detail: SimplePositionDetails,
    checkExpirationDate: Boolean,
    onFooterVisibilityChange: (Boolean) -> Unit,
    onIntent: (Intent) -> Unit
) {
    // The IME bottom inset is read in pixels, so any value above 0 means the keyboard is at least
    // partly shown.
    val focusMgr = LocalFocusManager.current
    val kbVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Keyed on kbVisible, so it runs on first composition and on every change. Whenever the
    // keyboard is hidden, for example when it is dismissed with the system back gesture, focus is
    // cleared. That lets the focus-driven footer logic below show the footer again instead of
    // leaving a field focused with no keyboard.
    LaunchedEffect(kbVisible) {
        if (!kbVisible) {
            focusMgr.clearFocus()
        }
    }
    // Remembered so that the same interaction source, and the focus state collected from it,
    // survives recomposition. A new source on each pass would reset focus tracking to false.
    val productionDateInteractionSource = remember { MutableInteractionSource() }
    val expirationDateInteractionSource = remember { MutableInteractionSource() }
    val productionDateFieldFocused by productionDateInteractionSource.collectIsFocusedAsState()
    val expirationDateFieldFocused by expirationDateInteractionSource.collectIsFocusedAsState()
    // True while either interaction source reports focus.
    val isAdditionalFieldsActive by rememberUpdatedState(productionDateFieldFocused || expirationDateFieldFocused)
    // Re-runs on each change of the combined focus flag and reports its negation. No focus means
    // the footer is shown (true), and focus on a tracked date field hides it. On first composition
    // the flag is false, so the footer is switched on.
    LaunchedEffect(isAdditionalFieldsActive) {
        onFooterVisibilityChange(!isAdditionalFieldsActive)
    }

    // Surface background with m8 padding on the sides and bottom, so this block reads as one panel
    // under the product card.
    Column(
        modifier = Modifier
            .background(
                color = HaloTheme.colors.surface
            )
            .padding(
                horizontal = HaloTheme.spacings.m8
            )
            .padding(
                bottom = HaloTheme.spacings.m8
            )
    ) {
        // An incoming quantity of exactly 0f is treated as "not in document". The field shows that
        // message in the error color with no unit, instead of a formatted 0.
        if (detail.incomingQuantity == 0f) {
            // Read-only but enabled, so the field can gain focus while every edit is discarded by
            // the empty onValueChange. Transparent containers and indicators make it look like a
            // label rather than an input.
            TextField(
                value = stringResource(Res.string.features_acts_disagreement__not_in_doc),
                onValueChange = {},
                readOnly = true,
                enabled = true,
                textStyle = HaloTheme.typography.bodyLarge.copy(
                    color = HaloTheme.colors.error
                ),
                label = {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__quantity_by_doc),
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedTextColor = HaloTheme.colors.error,
                    unfocusedTextColor = HaloTheme.colors.error,
                    disabledTextColor = HaloTheme.colors.error,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
            )
        } else {
            // Non-zero quantities are formatted by stringByUnit for the position's unit, and the
            // unit's text is repeated as a trailing label.
            TextField(
                value = stringByUnit(detail.incomingQuantity, detail.unit),
                onValueChange = {},
                readOnly = true,
                label = {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__quantity_by_doc),
                    )
                },
                trailingIcon = {
                    Text(
                        text = detail.unit.string(),
                    )
                },
                enabled = true,
                textStyle = HaloTheme.typography.bodyLarge,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        }

        // Both date inputs have weight 1f, so they split the row in half when both are shown. When
        // production date is disabled, the expiration column takes the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            if (detail.isProductionDateEnabled) {
                // The date-only picker drops any time from productionDateTime for display. A
                // picked date is sent back at 00:00, and clearing the field sends null.
                DateTextField(
                    modifier = Modifier.weight(1f),
                    headline = "",
                    labelText = stringResource(Res.string.features_acts_disagreement__produced),
                    date = detail.productionDateTime?.date,
                    onDateChange = {
                        onIntent(
                            Intent.ProductionDateChanged(
                                it?.let { date -> LocalDateTime(date, LocalTime(0, 0)) }
                            )
                        )
                    }
                )
            }
            // Stacks the expiration field and its error text with m2 spacing. It keeps its
            // weighted slot even when neither child is shown.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start
            ) {
                // The field is shown when expiration checking is off, or when the policy marks it
                // required. With checking on and the date not required, nothing is rendered here.
                // The error text below is still governed separately by state.
                if (!checkExpirationDate || detail.expirationDateTimePolicy.isRequired) {
                    when {
                        // For a policy with time, a null expirationDateTime becomes Empty and any
                        // value is wrapped in Value. Changes map back the same way, Value to its
                        // dateTime and Empty to null. This field receives
                        // expirationDateInteractionSource, so its focus hides the footer.
                        detail.expirationDateTimePolicy.isWithTime -> {
                            LegacyDateTimeTextField(
                                state = detail.expirationDateTime
                                    ?.let(LegacyDateTimeTextFieldState::Value)
                                    ?: LegacyDateTimeTextFieldState.Empty,
                                onStateChange = { date ->
                                    onIntent(
                                        Intent.ExpirationDateChanged(
                                            value = when (date) {
                                                is LegacyDateTimeTextFieldState.Value -> date.dateTime
                                                is LegacyDateTimeTextFieldState.Empty -> null
                                            }
                                        )
                                    )
                                },
                                labelText = stringResource(Res.string.features_acts_disagreement__valid_until),
                                interactionSource = expirationDateInteractionSource
                            )
                        }

                        else -> {
                            // Date-only variant: an existing time of day is not shown, and any
                            // change is sent at midnight. For example, a stored value at 18:30
                            // becomes 00:00 of the chosen date once the user edits it.
                            DateTextField(
                                headline = "",
                                labelText = stringResource(Res.string.features_acts_disagreement__valid_until),
                                date = detail.expirationDateTime?.date,
                                onDateChange = {
                                    onIntent(
                                        Intent.ExpirationDateChanged(
                                            value = it?.let { date -> LocalDateTime(date, LocalTime(0, 0)) }
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
                // Depends only on state.isExpirationDateError, not on whether the field above is
                // rendered.
                if (state.isExpirationDateError) {
                    Text(
                        text = stringResource(Res.string.features_processes_acts_disagreement__required_field),
                        color = HaloTheme.colors.error,
                        style = HaloTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}

/**
 * Connects the component to the screen. It is called on the component, and this@Content refers to
 * that component inside the nested lambdas.
 */
@Composable
fun SimplePositionDetailsComponent.Content() {
    ScreenMviComponentContent(this) {
        // While isLoading is true the loader is shown. The screen and any slot child are composed
        // inside it, not instead of it.
        LegacyFullScreenLoader(
            visible = uiState.value.isLoading,
        ) {
            // subscribeAsState recomposes this block whenever the expiration-date slot activates
            // or closes. With no active child, nothing extra is drawn.
            val slotState = this@Content.expirationDateSlot.subscribeAsState().value
            slotState.child?.instance?.let {
                it.Content()
            }
            SimplePositionDetailsComponentContent(
                state = uiState.value,
                onIntent = remember(this@Content) {
                     this@Content::postIntent
                },
                snackbarHostState = messageHostState
            )
        }
    }
}
