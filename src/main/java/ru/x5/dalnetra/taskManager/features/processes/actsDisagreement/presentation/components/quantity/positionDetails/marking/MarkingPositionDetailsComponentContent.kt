/*
 * Draws the counting screen for one position, as a product card, quantity rows and a footer, and
 * sends every user action back to the component as an Intent. The public Content extension reads
 * the component's uiState and passes it, with postIntent and the message host state, to the
 * private content composable. That composable maps the raw details with toUi into either a Marking
 * or a Tobacco variant, and that one choice sets the top-bar actions, the footer and the body
 * rows. For Marking positions, MarkingExpirationField shows either a date-time or a date-only
 * field, and both report changes as ExpirationDateChanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__pallet_number_short
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__position_counting
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__valid_until

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShieldCrossStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables.MarkingPositionFooter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables.PositionQuantitiesRow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables.TobaccoPositionFooter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.mapper.toUi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.model.UiMarkingPositionDetails

/**
 * Entry point used by the component. The loader's visibility follows uiState.value.isLoading, and
 * the real content is passed to it as its content lambda.
 */
@Composable
fun MarkingPositionDetailsComponent.Content() {
    ScreenMviComponentContent {
        LegacyFullScreenLoader(visible = uiState.value.isLoading) {
            // Passing postIntent as a function reference sends every callback below, from the top
            // bar, footer, product card and date fields, to the component through one path.
            MarkingPositionDetailsComponentContent(
                state = uiState.value,
                onIntent = ::postIntent,
                messageHostState = messageHostState,
            )
        }
    }
}

@Composable
private fun MarkingPositionDetailsComponentContent(
    state: State,
    onIntent: (Intent) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    // A composable can return early, so while details is null nothing inside the loader is drawn,
    // not even the Scaffold with its top bar.
    val details = state.details ?: return
    // The mapped value decides the variant on every recomposition. The raw details are still used
    // below for the product card, and uiDetails for the quantities, unit and footers.
    val uiDetails = details.toUi()
    Scaffold(
        containerColor = HaloTheme.colors.surfaceContainerLow,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acts_disagreement__position_counting),
                subtitle = stringResource(
                    Res.string.features_acts_disagreement__pallet_number_short,
                    state.initData?.palletNumber.orEmpty()
                ),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(Intent.BackClick) }
                    ) {
                        // The icon has no content description, so the IconButton's BackClick is
                        // the only behaviour here and nothing is announced for it.
                        Icon(
                            imageVector = HaloIcons.X24.chevronLeft,
                            contentDescription = null,
                            tint = HaloTheme.colors.outline,
                        )
                    }
                },
                actions = {
                    when (uiDetails) {
                        is UiMarkingPositionDetails.Marking -> {}
                        is UiMarkingPositionDetails.Tobacco -> {
                            // Only the Tobacco variant gets a trailing ClearClick button. The
                            // Marking branch above is empty, so that variant shows no actions.
                            IconButton(
                                onClick = { onIntent(Intent.ClearClick) }
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X24.close,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.outline,
                                )
                            }
                        }
                    }
                }
            )
        },
        bottomBar = {
            when (uiDetails) {
                is UiMarkingPositionDetails.Marking -> {
                    // The footer's countedQuantity comes from state, not from uiDetails. Whatever
                    // value the footer reports through onCountChange is wrapped as-is in
                    // ChangeCount.
                    MarkingPositionFooter(
                        details = uiDetails,
                        countedQuantity = state.countedQuantity,
                        onCountChange = { onIntent(Intent.ChangeCount(it)) },
                        onCorrectionClick = { onIntent(Intent.CorrectionClick) },
                        onSumClick = { onIntent(Intent.SumClick) },
                        onScanClick = { onIntent(Intent.ScanClick) },
                    )
                }

                is UiMarkingPositionDetails.Tobacco -> {
                    // Tobacco positions get only ready and scan actions. This footer has no count
                    // editing, correction or sum callbacks.
                    TobaccoPositionFooter(
                        details = uiDetails,
                        onReadyClick = { onIntent(Intent.ReadyClick) },
                        onScanClick = { onIntent(Intent.ScanClick) },
                    )
                }
            }
        },
        snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The card is built from the raw details. A null photoUrl becomes an empty string
                // because productPhoto takes a non-null value, and tapping the photo posts
                // OpenPhoto.
                LegacyBaseProductCardV2(
                    productName = details.itemName,
                    productCategory = null,
                    productPlu = details.plu,
                    productPhoto = details.photoUrl.orEmpty(),
                    onPhotoClick = { onIntent(Intent.OpenPhoto) },
                    actionContent = {
                        when (details.isEntrusted) {
                            // isEntrusted is a nullable Boolean, so the when covers three cases.
                            // true shows the shield icon in the tertiary colour.
                            true -> {
                                Icon(
                                    imageVector = HaloIcons.X24.ShieldCrossStroke,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.tertiary
                                )
                            }

                            // false shows the same shield icon, only tinted with color9Low, so the
                            // two cases differ by colour alone.
                            false -> {
                                Icon(
                                    imageVector = HaloIcons.X24.ShieldCrossStroke,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.ext.color9Low
                                )
                            }

                            // Null leaves the card's action slot empty.
                            null -> {}
                        }
                    }
                )

                // The body below the card also depends on the variant. Both variants show the
                // quantities row, and only Marking adds the expiration field.
                when (uiDetails) {
                    is UiMarkingPositionDetails.Marking -> {
                        // Counted quantity, incoming quantity and unit are read from the mapped
                        // Marking details, not from state.
                        PositionQuantitiesRow(
                            countedQuantity = uiDetails.countedQuantity,
                            incomingQuantity = uiDetails.incomingQuantity,
                            unit = uiDetails.unit
                        )
                        // The expiration value comes from state.expirationDateTime, while the
                        // choice of field kind comes from the mapped details.
                        MarkingExpirationField(
                            uiDetails = uiDetails,
                            expirationDateTime = state.expirationDateTime,
                            onIntent = onIntent,
                        )
                        // The m4 gap separates the expiration field from the divider. The Tobacco
                        // branch has no field, so its divider follows the quantities row directly.
                        Spacer(Modifier.size(HaloTheme.spacings.m4))
                        LegacyContentDivider()
                    }

                    is UiMarkingPositionDetails.Tobacco -> {
                        PositionQuantitiesRow(
                            countedQuantity = uiDetails.countedQuantity,
                            incomingQuantity = uiDetails.incomingQuantity,
                            unit = uiDetails.unit
                        )
                        // Tobacco body: the quantities row followed directly by a divider.
                        LegacyContentDivider()
                    }
                }
            }
        }
    }
}

/**
 * Edits the expiration value for a Marking position. Both field kinds share the label and the
 * horizontal m8 padding, and both report changes only through ExpirationDateChanged.
 */
@Composable
private fun MarkingExpirationField(
    uiDetails: UiMarkingPositionDetails.Marking,
    expirationDateTime: LocalDateTime?,
    onIntent: (Intent) -> Unit,
) {
    // isExpirationDateWithTime picks the field. When it is true the user edits both date and time;
    // otherwise only the date.
    if (uiDetails.isExpirationDateWithTime) {
        LegacyDateTimeTextField(
            state = if (expirationDateTime != null) {
                // A stored value is shown as a Value state, for example 2030-05-01T14:30 shows
                // that date and time.
                LegacyDateTimeTextFieldState.Value(expirationDateTime)
            } else {
                // With no stored value the field starts in the Empty state.
                LegacyDateTimeTextFieldState.Empty
            },
            onStateChange = { newState ->
                if (newState is LegacyDateTimeTextFieldState.Value) {
                    // Only Value states produce an intent. A change to Empty or any other state
                    // sends nothing, so the stored value in the component stays as it was.
                    onIntent(
                        Intent.ExpirationDateChanged(newState.dateTime)
                    )
                }
            },
            labelText = stringResource(Res.string.features_acts_disagreement__valid_until),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = 0.dp
                )
        )
    } else {
        // The date-only field gets expirationDateTime?.date, so any time part of a stored value is
        // not shown here.
        DateTextField(
            "",
            labelText = stringResource(Res.string.features_acts_disagreement__valid_until),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = 0.dp
                ),
            onDateChange = {
                if (it != null) {
                    // The picked date is turned into a LocalDateTime at midnight, for example 1
                    // May becomes 1 May 00:00. A null date sends no intent.
                    onIntent(
                        Intent.ExpirationDateChanged(
                            LocalDateTime(
                                date = it,
                                time = LocalTime(0, 0)
                            )
                        )
                    )
                }
            },
            date = expirationDateTime?.date,
        )
    }
}
