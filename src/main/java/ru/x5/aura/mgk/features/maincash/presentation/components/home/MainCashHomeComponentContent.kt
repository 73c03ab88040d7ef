/*
 * Renders the main cash home screen as a Compose extension on MainCashHomeComponent: it reads the
 * component's uiState as State and sends every user action back through postIntent as an Intent.
 * Content builds a Scaffold whose top bar posts BackClick, whose bottom bar posts
 * OnContinueClicked with its button enabled from the state, and whose body lists the available
 * processes. The body shows only the Process entries that the state flags allow, and each one is a
 * radio row. Tapping a row posts OnProcessSelected, and the row counts as selected when it equals
 * state.selectedProcess. Private when-mappers give each process its title, icon and availability
 * flag.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.main_cash_home_continue
import brilerel.features.maincash.presentation.generated.resources.main_cash_home_title
import brilerel.features.maincash.presentation.generated.resources.main_cash_process_title_control
import brilerel.features.maincash.presentation.generated.resources.main_cash_process_title_encashment
import brilerel.features.maincash.presentation.generated.resources.main_cash_process_title_recalculate
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent.Intent.BackClick
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent.Intent.OnContinueClicked
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent.Intent.OnProcessSelected
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent.Process
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent.State
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Calculate
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cass
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Money
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun MainCashHomeComponent.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent {
    // Reading the flag through derivedStateOf means readers are notified only when this Boolean
    // changes, not on every state update. The cast assumes uiState always holds State, and any
    // other type throws ClassCastException.
    val continueButtonEnabled by remember {
        derivedStateOf {
            (uiState.value as State).continueButtonEnabled
        }
    }

    val surface = HaloTheme.colors.surface

    // Each click lambda is remembered with this@Content as the key, so the same instance survives
    // recompositions and is rebuilt only when the component instance changes. This gives TopBar,
    // BottomBar and HomeContent stable callbacks.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = remember(this@Content) {
                    { postIntent(BackClick) }
                },
            )
        },
        bottomBar = {
            BottomBar(
                continueButtonEnabled = continueButtonEnabled,
                onContinueClick = remember(this@Content) {
                    { postIntent(OnContinueClicked) }
                }
            )
        },
        snackbarHost = {
            AuraMessageHost(messageHostState)
        },
        containerColor = surface,
    ) { paddingValues ->
        val state = uiState.value as State

        // Selection is derived separately from the plain state read above it. The whole State
        // still goes to HomeContent for the availability flags, while this value drives only which
        // row is marked.
        val selectedProcess by remember {
            derivedStateOf {
                (uiState.value as State).selectedProcess
            }
        }

        HomeContent(
            state = state,
            paddingValues = paddingValues,
            selectedProcess = selectedProcess,
            onProcessSelect = remember(this@Content) {
                { process -> postIntent(OnProcessSelected(process)) }
            }
        )
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.main_cash_home_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null)
            }
        },
    )
}

/**
 * The continue button spans the full bar width. When continueButtonEnabled is false, the button is
 * disabled and does not fire onContinueClick.
 */
@Composable
private fun BottomBar(
    continueButtonEnabled: Boolean,
    onContinueClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        HaloPrimaryLargeButton(
            onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = continueButtonEnabled,
        ) {
            Text(stringResource(Res.string.main_cash_home_continue))
        }
    }
}

@Composable
private fun HomeContent(
    state: State,
    paddingValues: PaddingValues,
    selectedProcess: Process?,
    onProcessSelect: (Process) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // This fixed gap separates the first row from the top bar padding that paddingValues
        // already applies.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

        // Rows keep enum declaration order and drop processes whose flag is false. For example,
        // with recalculation true, control false and encashment true, only the recalculate and
        // encashment rows appear. With all three false, only the spacer is drawn. A null
        // selectedProcess leaves every row unselected.
        Process.entries
            .filter { it.hasProcessControl(state) }
            .forEach { process ->

                HomeItemContent(
                    selected = selectedProcess == process,
                    title = stringResource(process.getProcessNameBy()),
                    icon = process.getProcessIconBy(),
                    onClick = { onProcessSelect(process) }
                )
            }
    }
}

/**
 * HomeContent never passes enabled or modifier, so every listed row uses the defaults: it is
 * enabled, with horizontal m8 and vertical m3 padding.
 */
@Composable
private fun HomeItemContent(
    selected: Boolean,
    title: String,
    icon: ImageVector,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    HaloRadioButtonListSelect(
        onClick = onClick,
        selected = selected,
        modifier = modifier
            .fillMaxWidth()
            .padding(PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m3)),
        enabled = enabled,
        icon = icon
    ) {
        Text(title)
    }
}

/**
 * Because this when is an expression over the enum, it must be exhaustive. Adding a Process entry
 * therefore stops compilation until it is given a title here.
 */
private fun Process.getProcessNameBy(): StringResource = when (this) {
    Process.MAIN_CASH_RECALCULATE -> Res.string.main_cash_process_title_recalculate
    Process.MAIN_CASH_CONTROL -> Res.string.main_cash_process_title_control
    Process.MAIN_CASH_ENCASHMENT -> Res.string.main_cash_process_title_encashment
}

/**
 * Like the title mapper, this mapper must cover every Process entry, so each row always has an
 * icon.
 */
private fun Process.getProcessIconBy(): ImageVector = when (this) {
    Process.MAIN_CASH_RECALCULATE -> HaloIcons.X24.Calculate
    Process.MAIN_CASH_CONTROL -> HaloIcons.X24.Cass
    Process.MAIN_CASH_ENCASHMENT -> HaloIcons.X24.Money
}

/**
 * Each process is listed only when its matching State flag is true. This is the single place where
 * a process is linked to the flag that makes it available.
 */
private fun Process.hasProcessControl(state: State): Boolean = when (this) {
    Process.MAIN_CASH_RECALCULATE -> state.hasCashRecalculation
    Process.MAIN_CASH_CONTROL -> state.hasCashControl
    Process.MAIN_CASH_ENCASHMENT -> state.hasCashEncashment
}
