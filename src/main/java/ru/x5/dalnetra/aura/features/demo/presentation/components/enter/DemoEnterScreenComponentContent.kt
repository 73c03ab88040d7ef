/*
 * Draws the sign-in screen for the demo feature and turns user actions into intents for
 * DemoEnterScreenComponent. The `Content` extension reads the component's current UI state and
 * passes it, along with one callback per intent, to a stateless composable that holds the layout.
 * That composable shows the email field, the password field, the enter button and the
 * email-verification dialog. Every value it shows comes from `state.data` or
 * `state.uiEmailVerificationState`, and every edit or click flows back as an intent. The screen
 * never changes its own state.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.enter

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.title
import aura.features.demo.presentation.generated.resources.entrance
import aura.features.demo.presentation.generated.resources.email
import aura.features.demo.presentation.generated.resources.password
import aura.features.demo.presentation.generated.resources.email_not_yet_verified
import aura.features.demo.presentation.generated.resources.finish_registration_via_email_link_or_resend
import aura.features.demo.presentation.generated.resources.check
import aura.features.demo.presentation.generated.resources.send_email_again
import aura.features.demo.presentation.generated.resources.attempts_limit_exceeded
import aura.features.demo.presentation.generated.resources.too_many_email_requests_sending_limited
import aura.features.demo.presentation.generated.resources.`continue`

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSecureTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model.UiEmailVerificationEnterState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Entry point used by the component. It binds each UI callback to exactly one
 * `DemoEnterScreenComponent.Intent`, so the layout below can be previewed or tested without a
 * component.
 */
@Composable
fun DemoEnterScreenComponent.Content(
    modifier: Modifier = Modifier
) = ScreenMviComponentContent(this) {
    // Reads the state once for this pass and hands the whole object down. The content composable
    // sees only this value, never the component.
    val state = uiState.value
    // `this@Content` names the DemoEnterScreenComponent receiver explicitly inside the
    // ScreenMviComponentContent lambda. Text callbacks forward the new string as the intent
    // payload, and click callbacks send parameterless intents.
    DemoEnterScreenComponentContent(
        state = state,
        onBackButtonClick = { this@Content.postIntent(DemoEnterScreenComponent.Intent.BackButtonClicked) },
        onEmailChange = { this@Content.postIntent(DemoEnterScreenComponent.Intent.EmailChanged(it)) },
        onPasswordChange = { this@Content.postIntent(DemoEnterScreenComponent.Intent.PasswordChanged(it)) },
        onEnterButtonClick = { this@Content.postIntent(DemoEnterScreenComponent.Intent.EnterButtonClicked) },
        onSendEmailVerificationClick = { this@Content.postIntent(DemoEnterScreenComponent.Intent.SendEmailVerificationClicked) },
        onEmailVerificationCloseClick = { this@Content.postIntent(DemoEnterScreenComponent.Intent.EmailVerificationCloseClicked) },
        onEmailVerificationTooManyAttemptsAccept = { this@Content.postIntent(DemoEnterScreenComponent.Intent.EmailVerificationTooManyAttemptsAccepted) },
        modifier = modifier
    )
}

/**
 * Stateless layout. The Scaffold supplies the top bar and its inner padding. The wrapping Box
 * applies that padding and then consumes the same insets, so the following `imePadding` adds only
 * the part of the keyboard not already covered. `verticalScroll` comes last, so the form can still
 * scroll into view when the keyboard shrinks the space.
 */
@Composable
internal fun DemoEnterScreenComponentContent(
    state: DemoEnterScreenComponent.State,
    onBackButtonClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onEnterButtonClick: () -> Unit,
    onSendEmailVerificationClick: () -> Unit,
    onEmailVerificationCloseClick: () -> Unit,
    onEmailVerificationTooManyAttemptsAccept: () -> Unit,
    modifier: Modifier = Modifier,
) = Scaffold(
    modifier = modifier,
    topBar = {
        HaloTopBar(
            title = stringResource(resource = Res.string.entrance),
            navigationIcon = {
                HaloIconButton(
                    onClick = onBackButtonClick
                ) {
                    // The back arrow is tinted with `onSurface` and its click goes straight to
                    // `onBackButtonClick`.
                    Icon(HaloIcons.X24.ArrowLeft, tint = HaloTheme.colors.onSurface)
                }
            }
        )
    },
    containerColor = HaloTheme.colors.background
) { paddingValues ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        // The outer padding is applied before the clip and background, so it acts as a margin
        // around the card. The inner padding `m8` falls inside the surface colour. Children sit
        // `m8` apart and are centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m20)
                .clip(HaloTheme.shapes.large)
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `spacedBy` also puts `m8` on each side of a spacer. The gap above the logo is
            // therefore `m4` plus `m8`, and the gap between two items separated by a spacer
            // becomes `m8 + m4 + m8`.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Decorative logo. The null `contentDescription` keeps it out of accessibility, the
            // tint recolours the drawable to the theme's `onSurface`, and the height is fixed at
            // 45.dp.
            Image(
                painter = painterResource(resource = Res.drawable.title),
                contentDescription = null,
                modifier = Modifier.height(45.dp),
                colorFilter = ColorFilter.tint(color = HaloTheme.colors.onSurface)
            )

            // Widens the gap between the logo and the email field in the same way as the top
            // spacer.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // A non-null `emailError` switches the field to ERROR and shows the message as a hint.
            // When it is null, the field is DEFAULT with no hint. The email content type lets
            // autofill offer stored addresses, and the email keyboard type picks a matching soft
            // keyboard.
            HaloTextField(
                text = state.data.email,
                onTextChange = onEmailChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentType = ContentType.EmailAddress },
                state = state.data.emailError?.let { HaloTextFieldState.ERROR }
                    ?: HaloTextFieldState.DEFAULT,
                hint = state.data.emailError?.let { err ->
                    { Text(text = err) }
                },
                label = { Text(text = stringResource(resource = Res.string.email)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )

            // Follows the same error-to-state-and-hint rule as the email field, driven by
            // `passwordError`. The password content type marks the field for autofill.
            HaloSecureTextField(
                text = state.data.password,
                onTextChange = onPasswordChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentType = ContentType.Password },
                state = state.data.passwordError?.let { HaloTextFieldState.ERROR }
                    ?: HaloTextFieldState.DEFAULT,
                hint = state.data.passwordError?.let { err ->
                    { Text(text = err) }
                },
                label = { Text(text = stringResource(resource = Res.string.password)) }
            )

            // Adds extra space between the password field and the enter button.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Whether the button is enabled is read from `enterButtonEnabled` in the state. This
            // composable performs no validation of its own.
            HaloPrimaryLargeButton(
                onClick = onEnterButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.data.enterButtonEnabled
            ) {
                Text(text = stringResource(resource = Res.string.entrance))
            }

            // Called on every recomposition. Whether it shows anything depends only on
            // `uiEmailVerificationState`.
            EmailVerificationDialog(
                uiEmailVerificationState = state.uiEmailVerificationState,
                onSendEmailVerificationClick = onSendEmailVerificationClick,
                onEmailVerificationCloseClick = onEmailVerificationCloseClick,
                onEmailVerificationTooManyAttemptsAccept = onEmailVerificationTooManyAttemptsAccept
            )
        }
    }
}

/**
 * Maps the verification state to a HaloDialogState and forwards the result to HaloDialog, so the
 * dialog's content and buttons follow the state exactly.
 */
@Composable
private fun EmailVerificationDialog(
    modifier: Modifier = Modifier,
    uiEmailVerificationState: UiEmailVerificationEnterState,
    onSendEmailVerificationClick: () -> Unit,
    onEmailVerificationCloseClick: () -> Unit,
    onEmailVerificationTooManyAttemptsAccept: () -> Unit
) {
    // The `when` is used as an expression, so it must cover every case. Adding a case to
    // UiEmailVerificationEnterState will not compile until it is handled here.
    val emailValidationState: HaloDialogState? = when (uiEmailVerificationState) {
        // Initial produces a null state, and HaloDialog receives null.
        UiEmailVerificationEnterState.Initial -> null
        // Offers two actions. "check" sends `EmailVerificationCloseClicked`, and "send email
        // again" sends `SendEmailVerificationClicked`; which screen follows is decided by the
        // component's state.
        UiEmailVerificationEnterState.EmailHasNotBeenVerifiedYet -> HaloDialogState.error(
            null,
            title = stringResource(resource = Res.string.email_not_yet_verified),
            description = stringResource(resource = Res.string.finish_registration_via_email_link_or_resend),
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(resource = Res.string.check),
                    onClick = onEmailVerificationCloseClick,
                ),
                HaloDialogState.Button(
                    text = stringResource(resource = Res.string.send_email_again),
                    onClick = onSendEmailVerificationClick,
                ),
            )
        )

        // Offers a single "continue" button that sends `EmailVerificationTooManyAttemptsAccepted`.
        UiEmailVerificationEnterState.TooManyAttempts -> HaloDialogState.error(
            null,
            title = stringResource(resource = Res.string.attempts_limit_exceeded),
            description = stringResource(resource = Res.string.too_many_email_requests_sending_limited),
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(resource = Res.string.`continue`),
                    onClick = onEmailVerificationTooManyAttemptsAccept,
                )
            )
        )
    }
    // Passes the mapped state, null included, together with the caller's modifier.
    HaloDialog(state = emailValidationState, modifier = modifier)
}

/**
 * Renders an empty HaloTheme block, so the preview shows no content from this screen.
 */
@Preview
@Composable
private fun DemoRegistrationScreenComponentContentPreview() = HaloTheme {}
