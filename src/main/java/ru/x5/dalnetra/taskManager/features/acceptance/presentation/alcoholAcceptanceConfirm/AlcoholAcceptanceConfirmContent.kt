/*
 * Renders the alcohol acceptance confirmation screen in Compose. The component extension Content
 * resolves the current state, the message host and postIntent, and hands them to the stateless
 * AlcoholAcceptanceConfirmContent. That function sends every user action back as an Intent through
 * onIntent. While isLoading is set, the screen content sits inside a full-screen loader. Otherwise
 * the body and the bottom bar appear only when the state's wrapper carries alcoholConfirm data.
 * The private BottomBar draws two equal-width buttons whose enabled flags and click handlers come
 * from that data.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_package_shortage
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_acceptance_confirm_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_acceptance_confirm_total_count
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__valid_until
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AlcoholAcceptanceHeader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.TitleDescriptionRow
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.UiTitleWithDescriptionData

/**
 * Binds the component to the stateless content. Inside ScreenMviComponentContent, uiState,
 * messageHostState and postIntent are resolved against the component, and ::postIntent becomes the
 * single onIntent callback for every action on the screen.
 */
@Composable
fun AlcoholAcceptanceConfirmComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        AlcoholAcceptanceConfirmContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Takes everything it draws as parameters and reports user actions only through onIntent, so it
 * keeps no screen state of its own.
 */
@Composable
fun AlcoholAcceptanceConfirmContent(
    state: AlcoholAcceptanceConfirmComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (AlcoholAcceptanceConfirmComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // wrapper may be null, and data is null when either the wrapper or its alcoholConfirm is null.
    // In that case the Scaffold still shows the top bar and the message host, but no body and no
    // bottom bar.
    val wrapper = state.wrapper
    val data = wrapper?.alcoholConfirm
    // The caller's modifier goes to the loader, not to the Scaffold, and the Scaffold is passed as
    // the loader's content.
    LegacyFullScreenLoader(state.isLoading, modifier) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__alcohol_acceptance_confirm_title),
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(AlcoholAcceptanceConfirmComponent.Intent.BackClick) }
                        ) {
                            // The back arrow sends BackClick instead of navigating directly, so
                            // the component decides what going back means.
                            Icon(imageVector = HaloIcons.X24.arrowLeft, tint = HaloTheme.colors.onSurface)
                        }
                    }
                )
            },
            bottomBar = {
                data?.let {
                    // Each button's enabled flag is read directly from the data. The shortage
                    // button follows isSwitchToViolation and the confirm button follows isConfirm,
                    // so each can be disabled independently of the other.
                    BottomBar(
                        isShortageEnabled = it.isSwitchToViolation,
                        isConfirmEnabled = it.isConfirm,
                        onShortageClick = { onIntent(AlcoholAcceptanceConfirmComponent.Intent.Shortage) },
                        onConfirmClick = { onIntent(AlcoholAcceptanceConfirmComponent.Intent.Confirm) }
                    )
                }
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surfaceContainerLowest
        ) { paddingValues ->
            data?.let { confirm ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                ) {
                    // The first list item stacks the attention banner, which shows the wrapper's
                    // message with no title, above the product header.
                    item {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // wrapper is non-null whenever its alcoholConfirm is
                            HaloBanner(
                                type = HaloBannerType.ATTENTION,
                                title = null,
                                description = wrapper!!.message,
                            )
                            // The arguments are positional, so their order (name, plu, number)
                            // must match the parameter order of AlcoholAcceptanceHeader.
                            // Reordering them would silently swap the displayed values if the
                            // parameter types coincide.
                            AlcoholAcceptanceHeader(
                                Modifier.fillMaxWidth(),
                                confirm.name,
                                confirm.plu,
                                confirm.number
                            )
                        }
                    }
                    // The second list item is a surface-coloured card padded by m8. It holds the
                    // total count and, when editing is allowed, the expiry date field.
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface)
                                .padding(HaloTheme.spacings.m8),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The count is shown through toString with no formatting; for example,
                            // a totalCount of 12 is displayed as "12".
                            TitleDescriptionRow(
                                data = UiTitleWithDescriptionData(
                                    title = stringResource(Res.string.features_acceptance__alcohol_acceptance_confirm_total_count),
                                    description = confirm.totalCount.toString()
                                ),
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Without isDateEdit the card holds only the total count, and no date
                            // can be changed from this screen.
                            if (confirm.isDateEdit) {
                                // When confirm.date is null, selectedDateText is null and is
                                // passed to the field as null.
                                val selectedDateText = confirm.date?.date
                                DateTextField(
                                    headline = "",
                                    date = selectedDateText,
                                    labelText = stringResource(Res.string.features_acceptance__valid_until),
                                    onDateChange = { date ->
                                        date?.let {
                                            // A null reported by the field is dropped without
                                            // sending an intent, so only non-null dates reach
                                            // OnDateEditedEvent.
                                            onIntent(AlcoholAcceptanceConfirmComponent.Intent.OnDateEditedEvent(it))
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = HaloTheme.spacings.m12)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the fixed bottom bar with the shortage button on the left and the confirm button on the
 * right. It holds no logic beyond wiring the enabled flags and click callbacks it is given.
 */
@Composable
private fun BottomBar(
    isShortageEnabled: Boolean,
    isConfirmEnabled: Boolean,
    onShortageClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface,
    ) {
        // Both buttons use weight 1f, so each takes half of the row width that remains after the
        // m8 horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The end padding of m4 here and the start padding of m4 on the confirm button
            // together leave a gap of two m4 between the buttons, while their outer edges stay
            // flush with the row padding.
            HaloSecondarySmallButton(
                onClick = onShortageClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = HaloTheme.spacings.m4),
                enabled = isShortageEnabled,
            ) {
                Text(stringResource(Res.string.features_acceptance__alcohol_package_shortage))
            }
            // The confirm action uses the primary button style, which sets it apart from the
            // secondary shortage action beside it.
            HaloPrimarySmallButton(
                onClick = onConfirmClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = HaloTheme.spacings.m4),
                enabled = isConfirmEnabled,
            ) {
                Text(stringResource(Res.string.features_acceptance__confirm))
            }
        }
    }
}
