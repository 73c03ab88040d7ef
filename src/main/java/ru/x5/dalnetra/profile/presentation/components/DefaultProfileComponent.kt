/*
 * Runs a profile screen as an intent-driven component. On create it reads the stored user, the
 * permission checks, the feature flags and a version string, then collects the profile flow and
 * writes each emission into the shared State through updateState; on every resume it refreshes the
 * read-task counter. Intents either leave through the onRoute callback, launch coroutines that
 * change the photo or activate the employee, or show dialogs. Failures are logged, a cancelled
 * coroutine stops via ensureActive, and other errors become a state error or a snackbar.
 */
package ru.x5.dalnetra.profile.presentation.components

import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.features_profile__no
import aura.features.profile.presentation.generated.resources.features_profile__question_about_leaving
import aura.features.profile.presentation.generated.resources.features_profile__retry
import aura.features.profile.presentation.generated.resources.features_profile__version
import aura.features.profile.presentation.generated.resources.features_profile__yes

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnResume

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.ActivateEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.profile.domain.usecase.GetReadTaskCountUseCase
import ru.x5.dalnetra.profile.domain.usecase.UpdatePhotoUseCase
import ru.x5.dalnetra.profile.domain.usecase.UpdateProfileUseCase
import ru.x5.dalnetra.profile.presentation.analytics.ProfileAnalytics
import ru.x5.dalnetra.profile.presentation.mapper.UiProfileMapper

@Deprecated("")
class DefaultProfileComponent(
    componentContext: ComponentContext,
    onRoute: (ProfileComponent.Route) -> Unit
) : DefaultScreenMviComponent<ProfileComponent.Intent, ProfileComponent.State, ProfileComponent.Effect, ProfileComponent.Route>(
    componentContext = componentContext,
    initialState = ProfileComponent.State(),
    onRoute = onRoute
), ProfileComponent {

    /**
     * Each dependency is resolved lazily on first access; the fields using scope.inject resolve
     * from this component's scope, the rest from the root Koin context.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val featureFlags: FeatureFlags by inject()
    private val updateProfileUseCase: UpdateProfileUseCase by inject()

    private val getReadTaskCountUseCase: GetReadTaskCountUseCase by scope.inject()
    private val updatePhotoUseCase: UpdatePhotoUseCase by inject()
    private val activateEmployee: ActivateEmployeeUseCase by scope.inject()
    private val logoutHandler: LogoutHandler by inject()
    private val hasPermission: HasPermissionUseCase by inject()
    private val analytics: ProfileAnalytics by inject()

    /**
     * Holds the running init collection so handleInit can cancel it and keep only one profile
     * collector writing state at a time.
     */
    private var initJob: Job? = null

    /**
     * Telemetry and analytics hooks are attached in the constructor so they see the lifecycle from
     * the start; handleInit runs once on create, while the counter reload runs on every resume.
     */
    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)

        setupLifecycleAnalyticEvents(events = analytics)

        doOnCreate { handleInit() }

        doOnResume { loadInfoChannelCounter() }
    }

    /**
     * ShowScreen, QRClicked and ClosePrinterSettings are accepted but do nothing; every other
     * branch either routes out or starts a coroutine and returns at once.
     */
    override fun handleIntent(intent: ProfileComponent.Intent) {
        when (intent) {
            is ProfileComponent.Intent.ShowScreen -> {}

            is ProfileComponent.Intent.Photo -> updatePhoto(intent.photo)

            is ProfileComponent.Intent.StartCamera -> route(
                ProfileComponent.Route.OpenCamera {
                    // The camera callback gets a list; only its first entry is uploaded, and an
                    // empty list leaves the photo unchanged.
                    if (it.isNotEmpty()) {
                        updatePhoto(it.first())
                    }
                }
            )

            is ProfileComponent.Intent.ShowSchedule -> route(
                ProfileComponent.Route.OpenSchedule(
                    intent.employeeId
                )
            )

            is ProfileComponent.Intent.ActivateClicked -> activate()

            is ProfileComponent.Intent.QRClicked -> {}

            is ProfileComponent.Intent.SettingsClicked -> {
                route(ProfileComponent.Route.OpenSettings)
            }

            is ProfileComponent.Intent.IdeasClicked -> {
                analytics.ideasChampionshipClick()
                route(ProfileComponent.Route.OpenIdeas)
            }

            is ProfileComponent.Intent.IntroductoryTaskClicked -> {
                // The counter is read from state at click time, so analytics reports whatever the
                // last resume loaded; the Overflow subtype is what marks maxExceeded.
                val counter = state.value.introductoryTaskCount
                analytics.readTaskCardClick(
                    unreadCount = counter.unreadCountForAnalytics(),
                    maxExceeded = counter is ProfileComponent.State.InfoChannelCounter.Overflow
                )
                route(ProfileComponent.Route.OpenIntroductoryTask)
            }

            is ProfileComponent.Intent.Logout -> showLogoutDialog()

            is ProfileComponent.Intent.ClosePrinterSettings -> {
            }

            ProfileComponent.Intent.Back -> route(ProfileComponent.Route.Back)
            // Reload reuses handleInit, which cancels any previous collection and clears the error
            // before loading again.
            ProfileComponent.Intent.Reload -> handleInit()

        }
    }

    /**
     * The ReadTask flag defaults to false here, so when it is off or the lookup fails nothing is
     * written and the counter keeps its previous value.
     */
    private fun loadInfoChannelCounter() {
        launch {
            if (!featureFlags.isEnabled(AuraFeatures.ReadTask, false)) return@launch
            val readTaskCount = try {
                getReadTaskCountUseCase()
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled coroutine stops here; other failures are only logged
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                return@launch
            }
            // Only a successful fetch reaches this point, replacing the counter with one built
            // from the fresh count and overflow marker.
            updateState {
                it.copy(
                    introductoryTaskCount = ProfileComponent.State.InfoChannelCounter.from(
                        unreadCount = readTaskCount.count,
                        maxExceeded = readTaskCount.maxExceeded
                    )
                )
            }
        }
    }

    /**
     * Role, settings and ideas visibility, the info-channel flag and the version are computed once
     * before collection starts, so they stay fixed for the life of this job; only areShiftsEnabled
     * is re-checked for each profile emission.
     */
    private fun handleInit() {
        initJob?.cancel()
        initJob = launch {
            // Clearing the error first means a Reload after a failure drops the error state before
            // any new data arrives.
            updateState { it.copy(error = null) }
            // The storage may return no user, in which case role is null and that null is passed
            // to the mapper and stored in state.
            val user = userInfoStorage.get()
            val role = user?.role
            val areSettingsEnabled = areSettingsEnabled()
            val isIdeasChampionshipEnabled = isIdeasChampionshipEnabled()
            val isInfoChannelEnabled = featureFlags.isEnabled(AuraFeatures.ReadTask, false)
            // Fills the version resource with the app's versionName and the build type's enum
            // name.
            val version =
                getString(
                    Res.string.features_profile__version,
                    scope.get<AppConfig>().versionName,
                    scope.get<AppConfig>().buildType.name
                )
            // The try covers the whole collection, so if the flow fails after emitting, the last
            // profile stays in state alongside the new error.
            try {
                updateProfileUseCase()
                    .map { profile -> profile to areShiftsEnabled() }
                    .collect { (profile, areShiftsEnabled) ->
                        val uiProfile = with(UiProfileMapper) { profile.map(role) }
                        updateState {
                            it.copy(
                                profile = uiProfile,
                                role = role,
                                isSettingsVisible = areSettingsEnabled,
                                isIdeasChampionshipVisible = isIdeasChampionshipEnabled,
                                isInfoChannelEnabled = isInfoChannelEnabled,
                                areShiftsEnabled = areShiftsEnabled,
                                clientVersion = version,
                            )
                        }
                    }
            } catch (t: Throwable) {
                Logger.e("", t)
                // When this job was cancelled, for example by a newer handleInit, ensureActive
                // throws here so a stale job never writes an error over the new load.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                updateState { it.copy(error = UiError(description = t.message)) }
            }
        }
    }

    /**
     * Takes the employee id from the current profile; an id that does not parse as a Long throws,
     * is caught, logged, and no dialog is shown.
     */
    private fun activate() {
        launch {
            try {
                val employeeId = state.value.profile.id
                activateEmployee(employeeId.toLong())
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                return@launch
            }

            // The dialog is shown only after activation succeeds; any failure returns earlier.
            showDialog(runBlocking { activateAlert() })
        }
    }

    /**
     * Runs on the IO dispatcher and brackets the upload with isLoading so the screen can show
     * progress.
     */
    private fun updatePhoto(photo: String) {
        launch(Dispatchers.IO) {
            try {
                updateState {
                    it.copy(isLoading = true)
                }
                updatePhotoUseCase.invoke(photo)

            } catch (t: Throwable) {
                // A failed upload posts an error snackbar whose retry action calls updatePhoto
                // again with the same photo, launching a fresh coroutine.
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                postMessage(
                    SnackbarMessage(
                        message = t.message,
                        actions = AuraMessageVisualsActions(
                            actions = listOf(
                                getString(Res.string.features_profile__retry) to {
                                    updatePhoto(photo)
                                }
                            )
                        ),
                        type = AuraMessageType.Error
                    )
                )
            }

            // Reached after success and after a handled failure, so the loading flag is reset in
            // both cases.
            updateState {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Only called from the logout dialog's positive button; a failure shows an error snackbar
     * without a retry action.
     */
    private fun logout() {
        launch(Dispatchers.IO) {
            try {
                logoutHandler.handleLogout()
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                postMessage(
                    SnackbarMessage(
                        message = t.message,
                        type = AuraMessageType.Error
                    )
                )
            }
        }
    }

    /**
     * Runs in a coroutine because getString is suspending; the dialog has a null title and only
     * the positive button triggers logout.
     */
    private fun showLogoutDialog() {
        launch {
            Dialog.Confirmation(
                DialogConfig.Confirmation(
                    null,
                    message = getString(Res.string.features_profile__question_about_leaving),
                    positiveButtonText = getString(Res.string.features_profile__yes),
                    negativeButtonText = getString(Res.string.features_profile__no)
                ),
                onPositiveButtonClicked = { logout() }
            ).also { showDialog(it) }
        }
    }

    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private suspend fun areShiftsEnabled(): Boolean {
        // A missing permission hides shifts for the current profile emission; the check runs again
        // on the next one.
        val permission = "AURA:SHIFTS:VIEW"
        return hasPermission(permission)
    }

    private suspend fun areSettingsEnabled(): Boolean {
        // Evaluated once per handleInit, so a permission change shows up only after Reload or a
        // new component.
        val permission = "AURA:PROFILE:SETTINGS_VIEW"
        return hasPermission(permission)
    }

    /**
     * Requires both the permission and the feature flag. The permission is checked first, so
     * without it the result is false and the flag is never read; with it, the flag's value
     * decides.
     */
    private suspend fun isIdeasChampionshipEnabled(): Boolean {
        val hasPermission = hasPermission(
            "AURA:PROFILE:CHAMPION_IDEAS:VIEW"
        )
        if (!hasPermission) return false
        return featureFlags.isEnabled(AuraFeatures.IdeasChampionship)
    }
}
