/*
 * Renders the screen for counting one alcohol position in an acts-disagreement process. The public
 * Content connects the component to ScreenMviComponentContent, wraps the screen in a full-screen
 * loader driven by the loading flag, and passes the current state, the component's postIntent and
 * the message host state to the private screen composable. That composable draws a top bar, a
 * product card, a read-only info row and a footer, and reports user actions back only as Intent
 * values. The shown data comes from state.details mapped together with state.stampSetCount into a
 * UI model; the info row's fields ignore edits.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__not_in_doc
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__pallet_number_short
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__position_counting
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__valid_until
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__required_field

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
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShieldCrossStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.composables.AlcoholPositionFooter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.mapper.AlcoholPositionDetailsToUiMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.model.UiAlcoholPositionDetails

/**
 * Entry point for the screen. uiState and messageHostState are not parameters here; they are
 * reached from the scope of the ScreenMviComponentContent content lambda, and uiState.value is
 * read again on each recomposition.
 */
@Composable
fun Content(
    component: AlcoholPositionDetailsComponent,
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(
        component = component
    ) {
        // The loader is driven by isLoading and receives the whole screen as its content, so the
        // screen is composed inside it whether or not loading is in progress.
        LegacyFullScreenLoader(visible = uiState.value.isLoading) {
            AlcoholPositionDetailsComponentContent(
                state = uiState.value,
                onIntent = component::postIntent,
                messageHostState = messageHostState,
                modifier = modifier
            )
        }
    }
}

/**
 * Stateless screen body: everything it shows comes from state, and every action leaves through
 * onIntent, which is bound to the component's postIntent.
 */
@Composable
private fun AlcoholPositionDetailsComponentContent(
    state: AlcoholPositionDetailsComponent.State,
    onIntent: (AlcoholPositionDetailsComponent.Intent) -> Unit,
    messageHostState: AuraMessageHostState,
    modifier: Modifier = Modifier,
) {
    // The subtitle formats the pallet number into its string resource; while initData is null the
    // empty string is passed instead, so the subtitle renders with a blank number rather than
    // failing.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acts_disagreement__position_counting),
                subtitle = stringResource(Res.string.features_acts_disagreement__pallet_number_short, state.initData?.palletNumber ?: ""),
                navigationIcon = {
                    IconButton(onClick = { onIntent(AlcoholPositionDetailsComponent.Intent.BackClick) }) {
                        // The back arrow only posts BackClick; navigation itself is left to the
                        // component.
                        Icon(HaloIcons.X24.ChevronLeft)
                    }
                }
            )
        },
        snackbarHost = {
            AuraMessageHost(
                hostState = messageHostState,
            )
        },
        containerColor = HaloTheme.colors.surfaceContainerLow
    ) { innerPadding ->
        val details = state.details ?: return@Scaffold
        // Reached only when state.details is non-null; otherwise the scaffold body returned early,
        // leaving just the top bar and the message host on screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The mapper is called directly, not remembered, so the UI model is rebuilt from
            // details and stampSetCount on every recomposition of this box and always matches the
            // current state.
            val uiDetails = AlcoholPositionDetailsToUiMapper(details, state.stampSetCount)
            // Column and footer share one Box: the column sits at the top-start alignment while
            // the footer is aligned to the bottom center, so the footer stays pinned to the bottom
            // edge regardless of the column's height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surfaceContainer),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null photoUrl becomes an empty string for the card, and the category slot is
                // left empty; tapping the photo posts OpenPhoto.
                LegacyBaseProductCardV2(
                    productPhoto = details.photoUrl.orEmpty(),
                    productName = details.itemName,
                    productCategory = null,
                    productPlu = details.plu,
                    onPhotoClick = { onIntent(AlcoholPositionDetailsComponent.Intent.OpenPhoto) },
                    actionContent = {
                        when (details.isEntrusted) {
                            // isEntrusted is three-state: true shows the shield in the tertiary
                            // color, false shows the same icon in color9Low, and null shows no
                            // icon at all.
                            true -> Icon(HaloIcons.X24.ShieldCrossStroke, tint = HaloTheme.colors.tertiary)
                            false -> Icon(HaloIcons.X24.ShieldCrossStroke, tint = HaloTheme.colors.ext.color9Low)
                            null -> {}
                        }
                    }
                )

                // Shown beneath the product card, inside the same column background, using the
                // mapped UI model rather than the raw details.
                AlcoholPositionAdditionalInfo(uiDetails)
            }

            // The footer gets the set counters from the UI model and alreadyCounted converted with
            // toInt(); when alreadyCounted is null the safe call keeps it null, so the footer
            // receives no counter. Scan and complete taps are forwarded as OpenScanClick and
            // CompleteClick.
            AlcoholPositionFooter(
                counterSet = uiDetails.counterSet,
                currentCounterSet = uiDetails.currentCounterSet,
                counter = uiDetails.alreadyCounted?.toInt(),
                onScanClick = { onIntent(AlcoholPositionDetailsComponent.Intent.OpenScanClick) },
                onCompleteClick = { onIntent(AlcoholPositionDetailsComponent.Intent.CompleteClick) },
                modifier = Modifier.Companion
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surfaceContainer),
            )
        }
    }
}

/**
 * One horizontal row holding the document quantity, the expiration date and, when flagged, a
 * required-field message; the two fields share the width equally through weight(1f).
 */
@Composable
private fun AlcoholPositionAdditionalInfo(detail: UiAlcoholPositionDetails) {
    Row(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(start = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Keyed on detail.countInDoc, so the remembered state is recreated whenever that value
        // changes and always holds the latest quantity from the model.
        val countInDoc by remember(detail.countInDoc) {
            mutableStateOf(detail.countInDoc)
        }

        // Exact comparison with 0f: a quantity of exactly zero is treated as the position being
        // absent from the document, while any other value, such as 0.5f, goes to the
        // formatted-quantity branch.
        if (countInDoc == 0f) {
            // Read-only with a no-op onValueChange and transparent container and indicator colors,
            // so the field renders as plain red text; the text color is set to error for every
            // focus state as well as in the text style.
            TextField(
                value = stringResource(Res.string.features_acts_disagreement__not_in_doc),
                onValueChange = {},
                modifier = Modifier.weight(1f),
                readOnly = true,
                textStyle = HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.error),
                label = {},
                colors = TextFieldDefaults.colors(
                    focusedTextColor = HaloTheme.colors.error,
                    unfocusedTextColor = HaloTheme.colors.error,
                    disabledTextColor = HaloTheme.colors.error,
                    focusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        } else {
            // The quantity is formatted by stringByUnit using the position's unit, and the unit's
            // own string is shown in the trailing slot in a smaller, muted style.
            TextField(
                value = stringByUnit(
                    value = countInDoc,
                    unit = detail.unit
                ),
                readOnly = true,
                onValueChange = {},
                textStyle = HaloTheme.typography.bodyLarge,
                label = {},
                trailingIcon = {
                    Text(
                        text = detail.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                },
                modifier = Modifier.weight(1f),
                colors = TextFieldDefaults.colors(
                    disabledContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }

        // The expiration field type depends on whether the expiration carries a time: a date-time
        // field when it does, a date-only field otherwise.
        val isTimeAvailable = detail.isExpirationDateWithTime
        val date = detail.date
        if (isTimeAvailable) {
            // A null date maps to the Empty state instead of a Value; onStateChange does nothing,
            // so the field only displays the date.
            LegacyDateTimeTextField(
                state = if (date != null) LegacyDateTimeTextFieldState.Value(date) else LegacyDateTimeTextFieldState.Empty,
                onStateChange = {},
                labelText = stringResource(Res.string.features_acts_disagreement__valid_until),
                modifier = Modifier.weight(1f)
            )
        } else {
            // Only date?.date is passed, so a null date yields a null field value; the headline is
            // empty and onDateChange is a no-op.
            DateTextField(
                headline = "",
                date = date?.date,
                labelText = stringResource(Res.string.features_acts_disagreement__valid_until),
                onDateChange = {},
                modifier = Modifier.weight(1f)
            )
        }

        // The required-field message is appended after the date field only when the model flags
        // the expiration date as an error; it carries no weight, so it takes just the width its
        // text needs.
        if (detail.isExpirationDateError) {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__required_field),
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.labelLarge,
            )
        }
    }
}
