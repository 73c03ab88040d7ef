/*
 * Runs a bottom sheet that asks for a password before deleting a demo profile. Password edits go
 * into a local copy of the UI data, and a coroutine then recomputes whether the delete button is
 * enabled and publishes that copy as state. A delete tap passes the current password to the
 * injected use case. Success posts a Dismiss effect and calls the deletion callback, while failure
 * shows a localized error in state. Dismissal only forwards to its callback.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.invalid_password
import aura.features.demo.presentation.generated.resources.unknown_error

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.features.demo.domain.model.InvalidCredentialsDemoError
import ru.x5.dalnetra.aura.features.demo.domain.useCase.DeleteDemoProfileUseCase
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.model.UiProfileDeletionData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

internal class DefaultProfileDeletionBottomSheetComponent(
    componentContext: ComponentContext,
    private val onDismissed: () -> Unit,
    private val onProfiledDeleted: () -> Unit,
) : DefaultMviComponent<DemoProfileDeletionBottomSheetComponent.Intent, DemoProfileDeletionBottomSheetComponent.State, DemoProfileDeletionBottomSheetComponent.Effect>(
    componentContext,
    initialState = DemoProfileDeletionBottomSheetComponent.State(),
),
    DemoProfileDeletionBottomSheetComponent {

    private val deleteDemoProfileUseCase: DeleteDemoProfileUseCase by inject()

    /**
     * Working copy of the form data, seeded from the initial state. Password edits build up here
     * rather than in state, so the delete call always sees the latest text.
     */
    var currentData: UiProfileDeletionData = state.value.data

    override fun handleIntent(intent: DemoProfileDeletionBottomSheetComponent.Intent) {
        when(intent) {
            is DemoProfileDeletionBottomSheetComponent.Intent.PasswordChanged -> {
                // Stored before validation runs, so the launched check reads the new password.
                currentData = currentData.copy(password = intent.password)
                validateDataAndUpdateState()
            }
            DemoProfileDeletionBottomSheetComponent.Intent.DeleteButtonClicked -> deleteProfile()
            DemoProfileDeletionBottomSheetComponent.Intent.Dismissed -> onDismissed()
        }
    }

    private fun validateDataAndUpdateState() {
        launch {
            // The button is enabled only for passwords of at least 6 characters
            currentData = if (currentData.password.length < 6) {
                currentData.copy(passwordError = null, deleteButtonEnabled = false)
            } else {
                currentData.copy(passwordError = null, deleteButtonEnabled = true)
            }
            updateStateBy { it.copy(data = currentData) }
        }
    }

    private fun deleteProfile() {
        launch {
            val error = try {
                deleteDemoProfileUseCase(currentData.password)
                postEffect(DemoProfileDeletionBottomSheetComponent.Effect.Dismiss)
                onProfiledDeleted()
                // Leaves the coroutine so the error-state update below runs only on failure.
                return@launch
            } catch (e: Throwable) {
                // ensureActive throws only if this coroutine itself was cancelled, so that
                // cancellation propagates. A cancellation that comes from elsewhere while this
                // coroutine is still active falls through and is shown as an unknown error.
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                when(e) {
                    is InvalidCredentialsDemoError -> getString(Res.string.invalid_password)
                    else -> getString(Res.string.unknown_error)
                }
            }
            // Keeps the typed password but disables the button. It stays disabled until the next
            // password change re-runs validation, which also clears this error.
            updateStateBy { it.copy(data = it.data.copy(passwordError = error, deleteButtonEnabled = false)) }
        }

    }
}
