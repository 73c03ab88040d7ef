/*
 * Shows a full-screen lock message built from the lock reason in the component's UI state: a
 * title, a detail line and one action button. Inside BaseScreenComponentContent it reads uiState,
 * reports to the component once that the screen is fully shown, and maps each LockReason variant
 * to strings through three private helpers. A button click goes to component.actionButtonClicked.
 */
package ru.x5.dalnetra.features.lock.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import aura.features.lock.presentation.generated.resources.Res
import aura.features.lock.presentation.generated.resources.auth_error_action
import aura.features.lock.presentation.generated.resources.auth_error_primary
import aura.features.lock.presentation.generated.resources.deauth_action
import aura.features.lock.presentation.generated.resources.deauth_additional
import aura.features.lock.presentation.generated.resources.deauth_primary
import aura.features.lock.presentation.generated.resources.splash_error_action
import aura.features.lock.presentation.generated.resources.splash_error_primary
import aura.features.lock.presentation.generated.resources.unknown_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton

@Composable
fun LockComponentContent(
    component: LockComponent,
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component) {
        // Keyed on Unit, so onFullDisplay runs once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            component.onFullDisplay()
        }

        // Reading through the delegate makes the content recompose when the state changes, so the
        // reason and every text derived from it stay current.
        val state by uiState
        val reason = state.reason
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box aligns content to TopStart, but align(Center) places this fixed 320 dp
            // column in the middle. Scrolling keeps long error messages reachable. Because
            // safeDrawingPadding comes after width, the insets shrink the content inside those 320
            // dp.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .width(320.dp)
                    .safeDrawingPadding()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                //region texts
                Text(getPrimaryText(reason), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                // The error variants pass through their throwableMessage, which may be null. In
                // that case the generic unknown_error text is shown instead, so this line is never
                // left blank by a missing message.
                Text(
                    getAdditionalText(reason) ?: stringResource(Res.string.unknown_error),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                //endregion
                //region button
                Spacer(Modifier.height(32.dp))
                // Remembering the function reference keyed on component gives the button the same
                // onClick across recompositions. A new one is made only when the component
                // changes.
                HaloPrimaryLargeButton(onClick = remember(component) { component::actionButtonClicked }) {
                    Text(getActionText(reason))
                }
                //endregion
            }
        }
    }
}

/**
 * The when has no else branch, so adding a LockReason subtype breaks compilation here until it is
 * handled.
 */
@Composable
private fun getPrimaryText(reason: LockReason): String = when (reason) {
    is LockReason.Deauth -> stringResource(Res.string.deauth_primary)
    is LockReason.AuthError -> stringResource(Res.string.auth_error_primary)
    is LockReason.SplashError -> stringResource(Res.string.splash_error_primary)
}

/**
 * Only Deauth uses a fixed resource. The error reasons show their own message text, which can be
 * null.
 */
@Composable
private fun getAdditionalText(reason: LockReason): String? = when (reason) {
    is LockReason.Deauth -> stringResource(Res.string.deauth_additional)
    is LockReason.AuthError -> reason.throwableMessage
    is LockReason.SplashError -> reason.throwableMessage
}

/**
 * Each reason has its own button label, even though every button calls the same click handler.
 */
@Composable
private fun getActionText(reason: LockReason): String = when (reason) {
    is LockReason.Deauth -> stringResource(Res.string.deauth_action)
    is LockReason.AuthError -> stringResource(Res.string.auth_error_action)
    is LockReason.SplashError -> stringResource(Res.string.splash_error_action)
}
