/*
 * Runs the demo login screen: it keeps the email and password the user types, checks them and
 * turns the result into the screen state, then logs the user in and routes Home or shows an error.
 * Intents come into handleIntent, which hands them to private handlers. Each edit changes
 * currentData and starts a validation coroutine. The login and resend-verification coroutines also
 * write to currentData and then publish it with updateStateBy, so currentData is the shared
 * working copy of the state's data. Login errors are turned into a field error, an
 * email-verification sub-state or an alert dialog.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.enter

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.invalid_email_or_password
import aura.features.demo.presentation.generated.resources.retry
import aura.features.demo.presentation.generated.resources.unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailHasNotBeenVerifiedYetDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailVerificationTooManyRequests
import ru.x5.dalnetra.aura.features.demo.domain.model.InvalidCredentialsDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.UnknownDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.isValid
import ru.x5.dalnetra.aura.features.demo.domain.useCase.LoginUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.SendEmailVerificationUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.ValidateEmailUseCase
import ru.x5.dalnetra.aura.features.demo.presentation.components.common.errorMessage.getErrorCommonUiMessage
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model.UiEmailVerificationEnterState
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model.UiEnterData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as eagerLaunch

class DefaultDemoEnterScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (DemoEnterScreenComponent.Route) -> Unit,
) : DefaultScreenMviComponent<DemoEnterScreenComponent.Intent, DemoEnterScreenComponent.State, DemoEnterScreenComponent.Effect, DemoEnterScreenComponent.Route>(
    componentContext = componentContext,
    initialState = DemoEnterScreenComponent.State(),
    onRoute = handleRoute,
), DemoEnterScreenComponent {

    /**
     * Injected by Koin and read in init, so it is resolved when the component is built.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Starts lifecycle telemetry for this screen. It is keyed by the runtime class, so a
        // subclass is reported under its own class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val logger = Logger.withTag("DefaultDemoEnterScreenComponent")

    private val validateEmailUseCase: ValidateEmailUseCase by inject()
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase by inject()
    private val loginUseCase: LoginUseCase by inject()

    /**
     * Working copy of the screen data, seeded from the initial state. Handlers change this copy
     * first and only then copy it into the state. Because of that, a change made here is not
     * visible on screen until updateStateBy runs.
     */
    var currentData: UiEnterData = state.value.data

    /** The validation of the latest edit; an earlier one still running is cancelled, so its stale result is never published. */
    private val validationJob: JobReference<Job> = jobReference()

    /**
     * Dispatches each intent to a route or a handler. Handlers that do I/O launch their own
     * coroutines, so this method returns without waiting for them.
     */
    override fun handleIntent(intent: DemoEnterScreenComponent.Intent) {
        when (intent) {
            is DemoEnterScreenComponent.Intent.BackButtonClicked -> {
                route(DemoEnterScreenComponent.Route.Back)
            }

            is DemoEnterScreenComponent.Intent.EmailChanged -> {
                currentData = currentData.copy(
                    email = intent.value,
                )
                // Validation runs in a launched coroutine and reads currentData when it starts; the
                // latest edit's validation replaces an earlier one, whose state is not published.
                validateDataAndUpdateState()
            }

            is DemoEnterScreenComponent.Intent.PasswordChanged -> {
                // A password edit reruns the whole validation, so the email error and the Enter
                // button are also recomputed from the current values.
                currentData = currentData.copy(
                    password = intent.value,
                )
                validateDataAndUpdateState()
            }

            is DemoEnterScreenComponent.Intent.EnterButtonClicked -> {
                enter()
            }

            is DemoEnterScreenComponent.Intent.EmailVerificationCloseClicked -> {
                handleEmailVerificationCloseClick()
            }

            is DemoEnterScreenComponent.Intent.EmailVerificationTooManyAttemptsAccepted -> {
                handleEmailVerificationTooManyAttemptsAccept()
            }

            is DemoEnterScreenComponent.Intent.SendEmailVerificationClicked -> {
                handleSendEmailVerificationClick()
            }
        }
    }

    /**
     * Rebuilds the validation fields of currentData and publishes them. emailError comes from the
     * email validation result, passwordError is always cleared, and Enter is enabled only for a
     * valid email with a password of at least six characters.
     */
    private fun validateDataAndUpdateState() {
        eagerLaunch(validationJob.eagerlyExclusive()) {
            // Email and password are read inside the coroutine, so they reflect currentData when
            // the coroutine runs, not when it was launched.
            val email = currentData.email
            val password = currentData.password

            val emailValidationResult = validateEmailUseCase(email)

            // Example: a valid email with "abc12" (5 chars) leaves Enter disabled, while "abc123"
            // (6 chars) enables it.
            val isEnterEnabled = emailValidationResult.isValid && password.length >= 6

            // Copies from currentData as it is now, so an email or password typed while
            // validateEmailUseCase was suspended is kept.
            currentData = currentData.copy(
                emailError = emailValidationResult.getErrorCommonUiMessage(),
                passwordError = null,
                enterButtonEnabled = isEnterEnabled,
            )

            updateStateBy {
                it.copy(
                    data = currentData,
                )
            }
        }
    }

    /**
     * Logs in with the current credentials and routes Home on success. On failure it maps known
     * domain errors to UI changes. Calling it again, as the retry dialog does, starts a new
     * independent coroutine with whatever credentials are current then.
     */
    private fun enter() {
        launch {
            try {
                loginUseCase(
                    email = currentData.email,
                    password = currentData.password,
                )
                route(DemoEnterScreenComponent.Route.Home)
            } catch (error: Throwable) {
                // ensureActive rethrows only when this coroutine has been cancelled, so a real
                // cancellation stops here. A CancellationException thrown while the coroutine is
                // still active carries on, is logged and matches no branch below.
                if (error is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                logger.e("login error: ${error.message}", error)
                // Only these four error types change the UI; any other error is only logged.
                when (error) {
                    is InvalidCredentialsDemoError -> {
                        // The credentials error is shown under the email field and Enter is
                        // disabled. The next edit runs validation again, which replaces this
                        // emailError and recomputes the button.
                        currentData = currentData.copy(
                            emailError = getString(Res.string.invalid_email_or_password),
                            enterButtonEnabled = false,
                        )
                        updateStateBy {
                            it.copy(
                                data = currentData,
                            )
                        }
                    }

                    is EmailHasNotBeenVerifiedYetDemoError -> {
                        // Only the verification sub-state changes; the field data and the Enter
                        // button stay as they are.
                        updateStateBy {
                            it.copy(
                                uiEmailVerificationState = UiEmailVerificationEnterState.EmailHasNotBeenVerifiedYet,
                            )
                        }
                    }

                    is EmailVerificationTooManyRequests -> {
                        // Disables Enter and switches to the too-many-attempts sub-state in one
                        // state update.
                        currentData = currentData.copy(enterButtonEnabled = false)
                        updateStateBy {
                            it.copy(
                                data = currentData,
                                uiEmailVerificationState = UiEmailVerificationEnterState.TooManyAttempts,
                            )
                        }
                    }

                    is UnknownDemoError -> {
                        // The dialog text is the error's own message, or empty if it has none. Its
                        // button runs enter() again.
                        showDialog(
                            Dialog.Alert(
                                config = DialogConfig.Alert(
                                    title = getString(Res.string.unknown_error),
                                    message = error.message.orEmpty(),
                                    buttonText = getString(Res.string.retry),
                                ),
                                onButtonClicked = {
                                    enter()
                                },
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Accepting the too-many-attempts notice returns the sub-state to Initial. Enter stays
     * disabled until a later edit runs validation again.
     */
    private fun handleEmailVerificationTooManyAttemptsAccept() {
        updateStateBy {
            it.copy(
                uiEmailVerificationState = UiEmailVerificationEnterState.Initial,
            )
        }
    }

    /**
     * Resets the verification sub-state to Initial before calling the use case, then maps failures
     * in the same way as enter(). A too-many-requests failure disables Enter, and an unknown error
     * shows an alert built without an onButtonClicked callback.
     */
    private fun handleSendEmailVerificationClick() {
        launch {
            // The outcome is caught into a Result so that failure handling runs after the try
            // block, once the cancellation check has been done.
            val result: Result<Unit> = try {
                updateStateBy {
                    it.copy(
                        uiEmailVerificationState = UiEmailVerificationEnterState.Initial,
                    )
                }
                sendEmailVerificationUseCase()
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e("", error)
                // Propagate cancellation if the coroutine is no longer active
                if (error is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(error)
            }
            result.onFailure { error ->
                ensureActive()
                logger.e("Error while sending email verification", error)
                when (error) {
                    is EmailVerificationTooManyRequests -> {
                        currentData = currentData.copy(enterButtonEnabled = false)
                        updateStateBy {
                            it.copy(
                                data = currentData,
                                uiEmailVerificationState = UiEmailVerificationEnterState.TooManyAttempts,
                            )
                        }
                    }

                    is UnknownDemoError -> {
                        showDialog(
                            Dialog.Alert(
                                config = DialogConfig.Alert(
                                    title = getString(Res.string.unknown_error),
                                    message = error.message.orEmpty(),
                                    buttonText = getString(Res.string.retry),
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Closing the verification prompt only resets the sub-state to Initial; currentData is left
     * unchanged.
     */
    private fun handleEmailVerificationCloseClick() {
        updateStateBy {
            it.copy(
                uiEmailVerificationState = UiEmailVerificationEnterState.Initial,
            )
        }
    }
}
