/*
 * Renders the marked-alcohol acceptance screen in Compose from the component's MVI state and turns
 * each user action into an Intent posted back to the component. The Content extension binds the
 * component: it shows the optional production-date child slot, then passes the current uiState,
 * the message host state and postIntent into MarkedAlcoholAcceptanceContent. That function picks
 * what to draw from State fields: a loader, the top bar, a scan/ready bottom bar, a header, an
 * error or bottling-date empty state, and the quantity footer. BottomBar is a private helper
 * holding the scan icon and the Ready button.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__acceptance_of_good
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__failed_to_update_quantity_data
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__need_to_enter_bottling_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ready
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__to_enter_bottling_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__try_again

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CrownOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.QrCodeSlim
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.markedAlcohol.MarkedAlcoholPositionFooter
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.markedAlcohol.MarkedAlcoholPositionHeader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode

/**
 * Entry point for the component's screen; everything inside runs in the scope that
 * ScreenMviComponentContent provides for this component.
 */
@Composable
internal fun MarkedAlcoholAcceptanceComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(this) {
        // subscribeAsState turns the slot's Value into Compose State, so the screen recomposes
        // when a child is activated or dismissed. If the slot is null or has no active child, the
        // safe-call chain yields null and nothing is drawn for it. When present, it is composed
        // before the main content in the same scope.
        enterProductionDateSlot?.subscribeAsState()?.value?.child?.instance?.Content()
        // Reading uiState.value here makes the screen recompose on each new state. Passing
        // ::postIntent as onIntent means every UI callback below reaches the component as an
        // Intent.
        MarkedAlcoholAcceptanceContent(
            uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Holds no state of its own. Each recomposition is drawn only from the given State, and all
 * interaction leaves through onIntent.
 */
@Composable
internal fun MarkedAlcoholAcceptanceContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this outermost loader. Inner elements start from a
    // fresh Modifier, so it does not reach them.
    LegacyFullScreenLoader(visible = state.isLoading, modifier = modifier) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__acceptance_of_good),
                    navigationIcon = {
                        IconButton(onClick = {
                            onIntent(Intent.BackClick)
                        }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    }
                )
            },
            bottomBar = {
                if (state.acceptanceMode == UiMarkedAlcoholAcceptanceMode.CIS) {
                    // The bottom bar appears only when the mode is CIS. For any other mode, or a
                    // null mode, the Scaffold's bottomBar slot stays empty.
                    BottomBar(
                        onScanClick = { onIntent(Intent.ScanClick) },
                        onReadyClick = { onIntent(Intent.ReadyClick) }
                    )
                }
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Copying to a local val lets the null check smart-cast it for the header and
                // footer calls below.
                val uiPosition = state.position
                // A null position leaves the Box empty, even when loadInfoError is true. For
                // example, with loadInfoError = true and position = null, only the top bar (and
                // the CIS bottom bar, if that mode is set) is shown.
                if (uiPosition == null) return@Scaffold

                // The Column fills the Box. The footer is added to the same Box afterwards and
                // aligned to the bottom, so it is drawn over the Column's lower area instead of
                // being laid out after it.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Если способ приемки выбран
                    state.acceptanceMode?.let {
                        // Хедер
                        MarkedAlcoholPositionHeader(
                            data = uiPosition,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8)
                        )
                        // The divider is shown only together with the header, that is, only once
                        // an acceptance mode is set.
                        LegacyContentDivider()
                    }

                    // Экран ошибки загрузки данных или ввода даты розлива
                    if (state.loadInfoError || state.showProductionDateEmptyState) {
                        // loadInfoError wins over showProductionDateEmptyState in every argument.
                        // With both true, the screen shows the failed-to-update text in the error
                        // color, the crown icon, "try again" and RetryLoadInfo. With only
                        // showProductionDateEmptyState true, it shows the bottling-date text in
                        // onSurfaceVariant, no icon (so iconColor has no visible effect), and
                        // RetryEnterProductionDate. weight(1f) gives it the Column height left
                        // under the header.
                        LegacyListEmptyState(
                            modifier = Modifier.weight(1f),
                            text = stringResource(
                                if (state.loadInfoError) Res.string.features_acceptance__failed_to_update_quantity_data
                                else Res.string.features_acceptance__need_to_enter_bottling_date
                            ),
                            textColor = if (state.loadInfoError) HaloTheme.colors.error
                            else HaloTheme.colors.onSurfaceVariant,
                            icon = if (state.loadInfoError) HaloIcons.X24.CrownOutlined
                            else null,
                            iconColor = HaloTheme.colors.error,
                            buttonText = stringResource(
                                if (state.loadInfoError) Res.string.features_acceptance__try_again
                                else Res.string.features_acceptance__to_enter_bottling_date,
                            ),
                            onButtonClick = {
                                onIntent(
                                    if (state.loadInfoError) Intent.RetryLoadInfo
                                    else Intent.RetryEnterProductionDate
                                )
                            }
                        )
                    }
                }

                // Нижняя панель со способом приемки и кнопками для изменения количества
                state.acceptanceMode?.let {
                    // The outer it is the non-null acceptance mode. Inside onQuantityChange, it is
                    // shadowed by the lambda's own parameter, the new quantity, which is wrapped
                    // in Intent.QuantityChange. Every other footer button maps one-to-one to a
                    // parameterless Intent.
                    MarkedAlcoholPositionFooter(
                        data = uiPosition,
                        acceptanceMode = it,
                        onQuantityChange = {
                            onIntent(Intent.QuantityChange(it))
                        },
                        onTakeOverQuantityClick = { onIntent(Intent.TakeOverQuantityClick) },
                        onCorrectionClick = { onIntent(Intent.CorrectionClick) },
                        onSumClick = { onIntent(Intent.SumClick) },
                        onSaveClick = { onIntent(Intent.SaveClick) },
                        onCancelClick = { onIntent(Intent.CancelClick) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Takes only click callbacks. The caller decides when to show it, and here that is only in CIS
 * mode.
 */
@Composable
private fun BottomBar(
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface
    ) {
        // The m8 horizontal and vertical padding and the m8 gap between children come from
        // HaloTheme spacings, so the bar follows the theme's sizing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The scan button keeps its own intrinsic size and uses the primary content color.
            // Tapping it forwards to onScanClick, which posts Intent.ScanClick.
            HaloIconButton(
                onClick = onScanClick,
                colors = HaloIconButtonDefaults.colors(contentColor = HaloTheme.colors.primary),
            ) {
                Icon(
                    imageVector = HaloIcons.X24.QrCodeSlim,
                    contentDescription = null,
                )
            }

            // weight(1f) lets the Ready button take all the row width left after the scan icon and
            // the m8 gap.
            HaloPrimarySmallButton(
                onClick = onReadyClick,
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.features_acceptance__ready))
            }
        }
    }
}
