/*
 * Runs a registration form screen as a Decompose MVI component. Field-edit intents change a
 * private working copy of the form, and each edit starts a validation coroutine. That coroutine
 * fills in the field errors and the register button flag, then publishes the copy to the screen
 * state. Registration reads the same copy; it moves the email verification state to Sent on
 * success, and on failure turns domain errors into field errors, a too-many-attempts state or a
 * retry dialog. Accepting the verification routes to Entrance, while accepting the
 * too-many-attempts notice resets the verification state to Initial.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.registration

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.email_already_used
import aura.features.demo.presentation.generated.resources.error_password_weak_password
import aura.features.demo.presentation.generated.resources.passwords_not_same
import aura.features.demo.presentation.generated.resources.retry
import aura.features.demo.presentation.generated.resources.unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailVerificationTooManyRequests
import ru.x5.dalnetra.aura.features.demo.domain.model.UnknownDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.UserAlreadyExistsDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.WeakUserPasswordDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.isValid
import ru.x5.dalnetra.aura.features.demo.domain.useCase.RegisterUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.ValidateEmailUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.ValidatePasswordUseCase
import ru.x5.dalnetra.aura.features.demo.presentation.components.common.errorMessage.getErrorCommonUiMessage
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiEmailVerificationRegistrationState
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiRegistrationData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as eagerLaunch

/**
 * The base class holds the state flow, which starts from a default State, and forwards every
 * route() call to handleRoute; handleIntent below is the single entry point for user actions.
 */
internal class DefaultDemoRegistrationScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (DemoRegistrationScreenComponent.Route) -> Unit,
) : DemoRegistrationScreenComponent,
    DefaultScreenMviComponent<
            DemoRegistrationScreenComponent.Intent,
            DemoRegistrationScreenComponent.State,
            DemoRegistrationScreenComponent.Effect,
            DemoRegistrationScreenComponent.Route>(
        componentContext = componentContext,
        initialState = DemoRegistrationScreenComponent.State(),
        onRoute = handleRoute
    ) {

    /**
     * Resolved through Koin's lazy inject delegate, so the lookup happens on first access, in the
     * init block just below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Ties the screen trace to this component's lifecycle, using the concrete runtime class as
        // the screen identity.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val logger = Logger.withTag("DefaultDemoRegistrationScreenComponent")

    private val validateEmailUseCase: ValidateEmailUseCase by inject()
    private val validatePasswordUseCase: ValidatePasswordUseCase by inject()
    private val registerUseCase: RegisterUseCase by inject()

    /**
     * Working copy of the form, seeded from the initial state. Edits land here at once but reach
     * the state only when validation or an error branch publishes it, so register() may read
     * values that are not yet shown as validated.
     */
    private var currentData: UiRegistrationData = state.value.data

    /** The validation of the latest edit; an earlier one still running is cancelled, so its stale result is never published. */
    private val validationJob: JobReference<Job> = jobReference()

    /**
     * The four field intents each replace one field and revalidate everything; back and
     * verification intents only route or reset state.
     */
    override fun handleIntent(intent: DemoRegistrationScreenComponent.Intent) {
        when (intent) {

            is DemoRegistrationScreenComponent.Intent.BackButtonClicked ->
                route(DemoRegistrationScreenComponent.Route.Back)

            is DemoRegistrationScreenComponent.Intent.EmailChanged -> {
                // Only the field changes here; errors and the button flag from the previous
                // validation stay in currentData until the validation coroutine resets them.
                currentData = currentData.copy(email = intent.value)
                validateDataAndUpdateState()
            }

            is DemoRegistrationScreenComponent.Intent.PasswordChanged -> {
                currentData = currentData.copy(password = intent.value)
                validateDataAndUpdateState()
            }

            is DemoRegistrationScreenComponent.Intent.PasswordAgainChanged -> {
                currentData = currentData.copy(passwordAgain = intent.value)
                validateDataAndUpdateState()
            }

            is DemoRegistrationScreenComponent.Intent.AgreementCheckboxSelected -> {
                currentData = currentData.copy(agreementSelected = intent.value)
                validateDataAndUpdateState()
            }

            is DemoRegistrationScreenComponent.Intent.RegisterButtonClicked ->
                register()

            is DemoRegistrationScreenComponent.Intent.EmailVerificationAccepted ->
                handleEmailVerificationAccept()

            is DemoRegistrationScreenComponent.Intent.EmailVerificationTooManyAttemptsAccepted ->
                handleEmailVerificationTooManyAttemptsAccept()
        }
    }

    private fun validateDataAndUpdateState() {
        // Each edit starts its own coroutine, which validates whatever currentData holds when it
        // runs and then publishes it; it replaces the previous edit's one.
        eagerLaunch(validationJob.eagerlyExclusive()) {
            // Clearing all errors and disabling the button first means a check that is skipped
            // below, such as an empty password field, ends with no error instead of a stale one.
            currentData = currentData.copy(
                emailError = null,
                passwordError = null,
                passwordAgainError = null,
                registerButtonEnabled = false,
            )

            // Locals pin the values that the validators and the equality test use for this run.
            val email = currentData.email
            val password = currentData.password
            val passwordAgain = currentData.passwordAgain
            val emailValidationResult = validateEmailUseCase(email)
            // The email error is always replaced by the message for the current result, even when
            // the field is empty.
            currentData = currentData.copy(emailError = emailValidationResult.getErrorCommonUiMessage())

            val passwordValidationResult = validatePasswordUseCase(password)
            val passwordAgainValidationResult = validatePasswordUseCase(passwordAgain)

            // An empty password field shows no error, but its validation result still counts
            // toward the button flag below.
            if (password.isNotEmpty()) {
                currentData =
                    currentData.copy(passwordError = passwordValidationResult.getErrorCommonUiMessage())
            }

            if (passwordAgain.isNotEmpty()) {
                currentData =
                    currentData.copy(passwordAgainError = passwordAgainValidationResult.getErrorCommonUiMessage())
            }

            // The mismatch message is set only when both passwords pass validation on their own,
            // so a field's own error is never overwritten. For example, "Abcdef1!" against
            // "Abcdef2!" puts passwords_not_same on both fields and keeps the button disabled.
            val arePasswordsEqual = password == passwordAgain
            if (
                !arePasswordsEqual
                && passwordValidationResult.isValid
                && passwordAgainValidationResult.isValid
            ) {
                currentData = currentData.copy(
                    passwordError = getString(Res.string.passwords_not_same),
                    passwordAgainError = getString(Res.string.passwords_not_same)
                )
            }

            // The button is enabled only when all three validations pass, the passwords match and
            // the agreement checkbox is selected; the agreement flag is read from currentData,
            // since this run does not change it.
            currentData = currentData.copy(
                registerButtonEnabled = emailValidationResult.isValid
                        && passwordValidationResult.isValid
                        && passwordAgainValidationResult.isValid
                        && arePasswordsEqual
                        && currentData.agreementSelected
            )

            // Publishes the whole working copy, errors and button flag included, in one state
            // update.
            updateStateBy { it.copy(data = currentData) }
        }
    }

    /**
     * Each call launches its own coroutine with no exclusivity, and the retry dialog below calls
     * it again, so it reads email and password from currentData as they are at that moment.
     */
    private fun register() {
        launch {
            try {
                val email = currentData.email
                val password = currentData.password
                registerUseCase(email, password)

                // Success only marks the verification as sent; routing waits for the
                // EmailVerificationAccepted intent.
                updateStateBy { it.copy(uiEmailVerificationRegistrationState = UiEmailVerificationRegistrationState.Sent) }
            } catch (throwable: Throwable) {
                // ensureActive rethrows when this coroutine itself was cancelled; a
                // CancellationException from elsewhere while still active is handled as an
                // ordinary failure below.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                // Every failure is logged; a throwable matching none of the branches below is only
                // logged and leaves the state unchanged.
                logger.e("registration error: ${throwable.message}", throwable)
                when (throwable) {
                    is UserAlreadyExistsDemoError -> {
                        // The address is taken, so the email field shows an error and the button
                        // stays disabled until the next edit revalidates.
                        currentData = currentData.copy(
                            emailError = getString(Res.string.email_already_used),
                            registerButtonEnabled = false,
                        )
                        updateStateBy { it.copy(data = currentData) }
                    }

                    is WeakUserPasswordDemoError -> {
                        // The server rejected the password, so the password field shows the error
                        // even when local validation passed.
                        currentData = currentData.copy(
                            passwordError = getString(Res.string.error_password_weak_password),
                            registerButtonEnabled = false,
                        )
                        updateStateBy { it.copy(data = currentData) }
                    }

                    is EmailVerificationTooManyRequests -> {
                        // Disabling the button and switching the verification state happen in one
                        // update, so the screen never shows both the notice and an enabled button.
                        currentData = currentData.copy(registerButtonEnabled = false)
                        updateStateBy {
                            it.copy(
                                uiEmailVerificationRegistrationState = UiEmailVerificationRegistrationState.TooManyAttempts,
                                data = currentData,
                            )
                        }
                    }

                    is UnknownDemoError -> {
                        // The alert title and button text come from string resources and the
                        // message falls back to an empty string; dismissing does nothing, while
                        // the button retries registration.
                        showDialog(
                            Dialog.Alert(
                                config = DialogConfig.Alert(
                                    title = getString(Res.string.unknown_error),
                                    message = throwable.message ?: "",
                                    buttonText = getString(Res.string.retry),
                                ),
                                onDismiss = {},
                                onButtonClicked = { register() },
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleEmailVerificationAccept() {
        // Accepting the sent verification leaves this screen for Entrance.
        route(DemoRegistrationScreenComponent.Route.Entrance)
    }

    private fun handleEmailVerificationTooManyAttemptsAccept() {
        // Returns the verification state to Initial; currentData is untouched, so the button stays
        // disabled until an edit triggers revalidation.
        updateStateBy { it.copy(uiEmailVerificationRegistrationState = UiEmailVerificationRegistrationState.Initial) }
    }
}
