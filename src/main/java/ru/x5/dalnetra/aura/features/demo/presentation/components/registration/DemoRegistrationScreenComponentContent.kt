/*
 * Draws the registration screen of an MVI screen component and connects it to that component. The
 * `Content` extension reads the current state and turns every user action into an intent posted to
 * the component. `DemoRegistrationScreenComponentContent` has no state of its own: it shows values
 * from `state`, reports edits through callbacks, and relies on new state arriving to show what the
 * user typed. The form sits in a centred card that scrolls and moves above the keyboard, and a
 * dialog below it follows the email verification state. Pressing continue commits autofill first
 * and then posts the register intent.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.agree_with_the_personal_data_processing_policy
import aura.features.demo.presentation.generated.resources.attempts_limit_exceeded
import aura.features.demo.presentation.generated.resources.`continue`
import aura.features.demo.presentation.generated.resources.email
import aura.features.demo.presentation.generated.resources.email_with_verify_link_is_sent
import aura.features.demo.presentation.generated.resources.password
import aura.features.demo.presentation.generated.resources.password_again
import aura.features.demo.presentation.generated.resources.registration
import aura.features.demo.presentation.generated.resources.title
import aura.features.demo.presentation.generated.resources.too_many_email_requests_sending_limited
import aura.features.demo.presentation.generated.resources.verify_email

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSecureTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiRegistrationData
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiEmailVerificationRegistrationState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun DemoRegistrationScreenComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        // Reads the current state once per composition and passes it down as one object, so every
        // field, the button and the dialog come from the same snapshot.
        val state = uiState.value
        DemoRegistrationScreenComponentContent(
            state = state,
            onBackButtonClick = { postIntent(DemoRegistrationScreenComponent.Intent.BackButtonClicked) },
            onEmailChange = { email -> postIntent(DemoRegistrationScreenComponent.Intent.EmailChanged(email)) },
            onPasswordChange = { password -> postIntent(DemoRegistrationScreenComponent.Intent.PasswordChanged(password)) },
            onPasswordAgainChange = { password -> postIntent(DemoRegistrationScreenComponent.Intent.PasswordAgainChanged(password)) },
            onAgreementChange = { agreementSelected -> postIntent(DemoRegistrationScreenComponent.Intent.AgreementCheckboxSelected(agreementSelected)) },
            onRegisterButtonClick = { postIntent(DemoRegistrationScreenComponent.Intent.RegisterButtonClicked) },
            onEmailVerificationDialogAcceptButtonClick = { postIntent(DemoRegistrationScreenComponent.Intent.EmailVerificationAccepted) },
            onEmailVerificationTooManyAttemptsAccept = { postIntent(DemoRegistrationScreenComponent.Intent.EmailVerificationTooManyAttemptsAccepted) },
            modifier = modifier
        )
    }
}

/**
 * Every field is controlled: what it shows comes from `state.data`, and edits only go out through
 * the callbacks. A field's text changes on screen only after the component puts the new value into
 * `State`.
 */
@Composable
fun DemoRegistrationScreenComponentContent(
    state: DemoRegistrationScreenComponent.State,
    onBackButtonClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordAgainChange: (String) -> Unit,
    onAgreementChange: (Boolean) -> Unit,
    onRegisterButtonClick: () -> Unit,
    onEmailVerificationDialogAcceptButtonClick: () -> Unit,
    onEmailVerificationTooManyAttemptsAccept: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar holds the title and a back button that calls `onBackButtonClick`. The theme
    // background fills the area around the card.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.registration),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackButtonClick
                    ) {
                        Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                    }
                }
            )
        },
        containerColor = HaloTheme.colors.background
    ) { paddingValues ->
        val autofillManager = LocalAutofillManager.current
        // The modifier order matters here. Scaffold padding comes first, and `consumeWindowInsets`
        // marks those insets as used, so `imePadding` adds only the part of the keyboard not
        // already covered. The scroll comes last, so when the keyboard shrinks the space the form
        // scrolls instead of being clipped. When the form fits, `Alignment.Center` centres the
        // card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center
        ) {

            // The first padding of m20 acts as an outer margin, because it is applied before
            // `clip` and `background`. The rounded surface is drawn inside that margin, and the
            // second padding of m8 spaces the content from the card edge.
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

                // These spacers add to the m8 gaps from `spacedBy`, so the logo has extra room
                // above and below it.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                // The logo is tinted with `onSurface`, so it follows the theme's text colour on
                // the card surface.
                Image(
                    painter = painterResource(Res.drawable.title),
                    contentDescription = null,
                    modifier = Modifier.height(45.dp),
                    colorFilter = ColorFilter.tint(HaloTheme.colors.onSurface)
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                // A nullable error drives two things. When it is null, the field uses the DEFAULT
                // state and has no hint. When it is a string such as a format message, the field
                // switches to ERROR and shows that string as its hint. The `NewUsername` content
                // type tells autofill this is a new account name, and the email keyboard type
                // picks the keyboard.
                val emailError = state.data.emailError
                HaloTextField(
                    text = state.data.email,
                    onTextChange = onEmailChange,
                    state = if (emailError == null) HaloTextFieldState.DEFAULT else HaloTextFieldState.ERROR,
                    label = { Text(text = stringResource(Res.string.email)) },
                    hint = if (emailError == null) null else {
                        { Text(text = emailError) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentType = ContentType.NewUsername },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )

                // This uses the same error-to-state-and-hint mapping as the email field, but with
                // the secure field. The `NewPassword` content type lets an autofill service
                // suggest or save a new password.
                val passwordError = state.data.passwordError
                HaloSecureTextField(
                    text = state.data.password,
                    onTextChange = onPasswordChange,
                    state = if (passwordError == null) HaloTextFieldState.DEFAULT else HaloTextFieldState.ERROR,
                    label = { Text(text = stringResource(Res.string.password)) },
                    hint = if (passwordError == null) null else {
                        { Text(passwordError) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentType = ContentType.NewPassword }
                )

                // The confirmation field is also tagged `NewPassword`, so autofill can treat both
                // entries as the same new password. Its error comes separately from
                // `passwordAgainError`.
                val passwordAgainError = state.data.passwordAgainError
                HaloSecureTextField(
                    text = state.data.passwordAgain,
                    onTextChange = onPasswordAgainChange,
                    state = if (passwordAgainError == null) HaloTextFieldState.DEFAULT else HaloTextFieldState.ERROR,
                    label = { Text(text = stringResource(Res.string.password_again)) },
                    hint = if (passwordAgainError == null) null else {
                        { Text(passwordAgainError) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentType = ContentType.NewPassword }
                )

                // Only the checkbox reports changes through `onAgreementChange`. The policy text
                // beside it has no click handler, and `fillMaxWidth` makes it take the rest of the
                // row.
                Row {
                    HaloCheckbox(
                        checked = state.data.agreementSelected,
                        onCheckedChange = onAgreementChange
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(Res.string.agree_with_the_personal_data_processing_policy),
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                // Whether the button is enabled is decided by the component and read from
                // `state.data.registerButtonEnabled`; this composable does no validation.
                // `autofillManager` may be null, and then only the intent is posted.
                HaloPrimaryLargeButton(
                    enabled = state.data.registerButtonEnabled,
                    onClick = {
                        // Let the autofill service save the new credentials before registering
                        autofillManager?.commit()
                        onRegisterButtonClick()
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The same `continue` string is also used for the buttons in both verification
                    // dialogs.
                    Text(stringResource(Res.string.`continue`))
                }
            }

            // The dialog is composed inside the Box after the form, so it is part of the screen on
            // every composition. What it shows depends only on
            // `uiEmailVerificationRegistrationState`.
            EmailVerificationDialog(
                uiEmailVerificationState = state.uiEmailVerificationRegistrationState,
                onEmailVerificationDialogAcceptButtonClick = onEmailVerificationDialogAcceptButtonClick,
                onEmailVerificationTooManyAttemptsAccept = onEmailVerificationTooManyAttemptsAccept,
            )
        }
    }
}

/**
 * Maps each verification state to a dialog state. The `when` is used as an expression with no
 * `else`, so adding a new state value forces this mapping to be updated before the code compiles.
 * `Initial` passes null to `HaloDialog`. The other two states each build a dialog with one button
 * that calls its own callback.
 */
@Composable
private fun EmailVerificationDialog(
    modifier: Modifier = Modifier,
    uiEmailVerificationState: UiEmailVerificationRegistrationState,
    onEmailVerificationDialogAcceptButtonClick: () -> Unit,
    onEmailVerificationTooManyAttemptsAccept: () -> Unit,
) {
    HaloDialog(
        state = when (uiEmailVerificationState) {
            UiEmailVerificationRegistrationState.Initial -> null
            // After the verification email is sent, this builds a success dialog whose single
            // button posts `EmailVerificationAccepted` through the accept callback.
            UiEmailVerificationRegistrationState.Sent -> HaloDialogState.success(
                null,
                title = stringResource(Res.string.verify_email),
                description = stringResource(Res.string.email_with_verify_link_is_sent),
                buttons = listOf(
                    HaloDialogState.Button(
                        text = stringResource(Res.string.`continue`),
                        onClick = onEmailVerificationDialogAcceptButtonClick
                    )
                )
            )

            // When sending is limited, this builds an error dialog. Its button goes through
            // `onEmailVerificationTooManyAttemptsAccept`, so the component can handle this state
            // apart from the success case.
            UiEmailVerificationRegistrationState.TooManyAttempts -> HaloDialogState.error(
                null,
                title = stringResource(Res.string.attempts_limit_exceeded),
                description = stringResource(Res.string.too_many_email_requests_sending_limited),
                buttons = listOf(
                    HaloDialogState.Button(
                        text = stringResource(Res.string.`continue`),
                        onClick = onEmailVerificationTooManyAttemptsAccept
                    )
                )
            )
        },
        modifier = modifier
    )
}

/**
 * Builds State from a default UiRegistrationData(), so the preview shows an empty form. The verification dialog
 * relies on State's own default.
 */
@Preview
@Composable
private fun DemoRegistrationScreenComponentContentPreview() {
    // `HaloTheme` must wrap the content because the colours, spacings and shapes used above are
    // read from it.
    HaloTheme {
        // All callbacks are empty, so the preview is static: typing or pressing continue changes
        // nothing shown.
        DemoRegistrationScreenComponentContent(
            state = DemoRegistrationScreenComponent.State(data = UiRegistrationData()),
            onBackButtonClick = {},
            onEmailChange = {},
            onPasswordChange = {},
            onPasswordAgainChange = {},
            onAgreementChange = {},
            onRegisterButtonClick = {},
            onEmailVerificationDialogAcceptButtonClick = {},
            onEmailVerificationTooManyAttemptsAccept = {}
        )
    }
}
