package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * 24 × 60 × 60 × 1000 = 86 400 000 milliseconds in one day.
 */
private const val MS_IN_DAY = 86400000

/**
 * Это компонент, который отвечает за корень экрана с фильтрацией списка поступлений магазина.
 */
@Composable
fun IncomingsFilterMainComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        val focusManager = LocalFocusManager.current
        // derivedStateOf means BottomBar recomposes only when the flag flips, not on every uiState
        // change. remember keeps one derived state across recompositions.
        val applyEnabled = remember {
            derivedStateOf { uiState.value.applyEnabled }
        }
        val clearEnabled = remember {
            derivedStateOf { uiState.value.clearEnabled }
        }
        // Clears the focus when the screen is tapped
        val handler = remember(focusManager) {
            // Keyed on focusManager so the handler is rebuilt if the focus manager instance
            // changes and never clears focus on a stale one.
            PointerInputEventHandler {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
        }

        // The tap handler sits on the Scaffold, so a tap anywhere on the screen drops focus, for
        // example to close an open text field.
        Scaffold(
            modifier = modifier
                .pointerInput(Unit, handler),
            topBar = {
                TopBar(
                    onBackClick = { this@Content.postIntent(IncomingsFilterMainComponent.Intent.BackClick) },
                )
            },
            bottomBar = {
                BottomBar(
                    clearEnabled = clearEnabled.value,
                    applyEnabled = applyEnabled.value,
                    onClearClick = { this@Content.postIntent(IncomingsFilterMainComponent.Intent.Clear) },
                    onApplyClick = { this@Content.postIntent(IncomingsFilterMainComponent.Intent.Apply) },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            val value = uiState.value

            // Arguments are positional, so their order must match IncomingsFilterMainContent's
            // parameters exactly; a swap would post the wrong intent. The clear actions post an
            // update with null instead of a separate intent.
            IncomingsFilterMainContent(
                value,
                paddingValues,
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.OrderNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateOrderNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.TtnNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateTtnDatePeriod(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateTtnNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.SupplierClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.SetSupplier(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.PalletNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdatePalletNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.TnNumberClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateTnNumber(null)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.PluClick) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdatePlu(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateGoodsName(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateSupplierDateFrom(it)) },
                { this@Content.postIntent(IncomingsFilterMainComponent.Intent.UpdateSupplierDateTo(it)) },
            )
        }
    }
}
