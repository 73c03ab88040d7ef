/*
 * Drives a profile editing screen by turning user intents into state updates, routes and a
 * deletion bottom sheet. It keeps two snapshots: originalData, the last loaded or saved profile,
 * and currentData, the user's edits. The save button is enabled only when the two differ. Each
 * start of the component loads the profile into both snapshots, and saving sends currentData to
 * the update use case before making it the new baseline. The delete intent opens a sheet through a
 * slot, and a confirmed deletion closes it and routes to Initial.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo
import ru.x5.dalnetra.aura.features.demo.domain.useCase.GetDemoProfileInfoUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.UpdateDemoProfileUseCase
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.DefaultProfileDeletionBottomSheetComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.model.UiProfileData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultDemoProfileScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (DemoProfileScreenComponent.Route) -> Unit,
) : DefaultScreenMviComponent<DemoProfileScreenComponent.Intent, DemoProfileScreenComponent.State, DemoProfileScreenComponent.Effect, DemoProfileScreenComponent.Route>(
        componentContext,
        DemoProfileScreenComponent.State(),
        handleRoute,
    ),
    DemoProfileScreenComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // screenTelemetry is injected lazily, so it is resolved here, and this::class identifies
        // the screen to the recorder.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val logger = Logger.withTag("DefaultDemoProfileScreenComponent")

    private val getDemoProfileInfoUseCase: GetDemoProfileInfoUseCase by inject()
    private val updateDemoProfileInfoUseCase: UpdateDemoProfileUseCase by inject()
    /**
     * Both snapshots start empty, so the save button stays disabled until the first load replaces
     * them.
     */
    var originalData: UiProfileData = UiProfileData()
    var currentData: UiProfileData = UiProfileData()

    /**
     * Back is routed at once; every other intent goes to a private handler that changes the
     * snapshots or opens the sheet.
     */
    override fun handleIntent(intent: DemoProfileScreenComponent.Intent) {
        when (intent) {
            is DemoProfileScreenComponent.Intent.SaveButtonClicked -> updateProfile()
            is DemoProfileScreenComponent.Intent.DeleteButtonClicked -> confirmDeletion()
            is DemoProfileScreenComponent.Intent.BackButtonClicked -> route(DemoProfileScreenComponent.Route.Back)
            is DemoProfileScreenComponent.Intent.ProfileDataChanged -> profileDataChanged(intent.data)
            is DemoProfileScreenComponent.Intent.ResetButtonClicked -> resetButtonClicked()
        }
    }

    private fun profileDataChanged(data: UiProfileData) {
        currentData = data
        // saveButtonAvailable compares against the last loaded or saved snapshot, so editing a field back
        // to its old value clears it.
        updateStateBy { it.copy(data = currentData, saveButtonAvailable = originalData != currentData) }
    }

    /**
     * After this, currentData equals originalData, so saveButtonAvailable becomes false and the UI
     * shows the baseline again.
     */
    private fun resetButtonClicked() {
        currentData = originalData.copy()
        updateStateBy { it.copy(data = currentData, saveButtonAvailable = originalData != currentData) }
    }

    private fun updateProfile() {
        launch {
            // The copy is taken when the coroutine starts, so edits made while the update is
            // running are not part of the new baseline. For example, if the name goes from A to B,
            // the user saves, then types C, the baseline becomes B and the button stays enabled
            // because C differs.
            val sentData = currentData.copy()
            updateDemoProfileInfoUseCase(
                DemoProfileInfo(
                    sentData.email,
                    sentData.name,
                    null,
                    sentData.isEmailVerified,
                ),
            )
            // Runs only after the update call returns, so the new baseline for saveButtonAvailable is taken
            // only once the save has finished, from the data that was actually sent.
            originalData = sentData
            // Only the flag changes here; state data already holds currentData from the last edit.
            updateStateBy { it.copy(saveButtonAvailable = originalData != currentData) }
        }
    }

    private fun confirmDeletion() {
        // activate puts this config in the slot, which makes customBottomSheet create the deletion
        // child below.
        showBottomSheet(CustomBottomConfig.ProfileDeletionConfig)
    }

    private fun profileDeleted() {
        launch {
            route(DemoProfileScreenComponent.Route.Initial)
        }
    }

    private val customBottomSheetNavigation = SlotNavigation<CustomBottomConfig>()

    /**
     * The serializer lets the slot restore an open sheet, and handleBackButton lets a back press
     * dismiss the sheet before it reaches the screen.
     */
    override val customBottomSheet: Value<ChildSlot<*, DemoProfileScreenComponent.CustomBottomSheetChild>> =
        childSlot(
            source = customBottomSheetNavigation,
            key = "CustomBottomSheetSlot",
            serializer = CustomBottomConfig.serializer(),
            handleBackButton = true,
        ) { config, componentContext ->
            when (config) {
                // Both callbacks dismiss the slot; on deletion the sheet is dismissed first and
                // then profileDeleted routes to Initial.
                CustomBottomConfig.ProfileDeletionConfig -> DemoProfileScreenComponent.CustomBottomSheetChild.ProfileDeletion(
                    DefaultProfileDeletionBottomSheetComponent(
                        componentContext = componentContext,
                        onDismissed = customBottomSheetNavigation::dismiss,
                        onProfiledDeleted = {
                            customBottomSheetNavigation.dismiss()
                            this.profileDeleted()
                        },
                    ),
                )
            }
        }

    // Reloads the profile on every start of the component
    init {
        lifecycle.doOnStart {
            launch {
                val info = getDemoProfileInfoUseCase()
                // A null result gives an empty profile, and a null name becomes an empty string,
                // so the UI always gets non-null text for the name.
                originalData = if (info != null) {
                    UiProfileData(info.email, info.name ?: "", info.isEmailVerified)
                } else {
                    UiProfileData()
                }
                logger.d("original profile data [$originalData]")
                // Any unsaved edits are overwritten on restart, and with both snapshots equal the
                // save button ends up disabled.
                currentData = originalData.copy()
                updateStateBy { it.copy(data = currentData, saveButtonAvailable = originalData != currentData) }
            }
        }
    }

    private fun showBottomSheet(config: CustomBottomConfig) {
        customBottomSheetNavigation.activate(config)
    }
}
