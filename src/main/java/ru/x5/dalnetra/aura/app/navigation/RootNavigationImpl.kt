/*
 * Turns navigation requests from the rest of the app into changes on the root component's main
 * screen stack or its bottom-sheet slot, and reports many of the moves to analytics. Each method
 * builds a DefaultRootComponent configuration from its arguments, and the stack operation it picks
 * sets what Back does afterwards. Login, home, onboarding, lock and demo clear the whole stack,
 * while most feature screens are pushed on top of the current one. Results from a screen flow back
 * through callbacks placed inside the configuration. Where analytics is reported, the event is
 * sent before the stack changes.
 */
package ru.x5.dalnetra.aura.app.navigation

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushToFront
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.router.stack.replaceCurrent

import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.aura.app.analytics.RootNavigationAnalytics
import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent
import ru.x5.dalnetra.aura.app.components.root.presentation.mapper.PriceTagMapper
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeShift
import ru.x5.dalnetra.aura.features.employee.presentation.model.Shift

/**
 * Holds no navigation state of its own: the stack and slot live in the given DefaultRootComponent,
 * so every instance that wraps the same component drives the same screens.
 */
class RootNavigationImpl(
    private val defaultRootComponent: DefaultRootComponent,
    private val analytics: RootNavigationAnalytics,
    private val featureFlags: FeatureFlags,
) : RootNavigation {
    /**
     * Tagged logger, used only to trace which home screen the feature flag selects.
     */
    private val logger = Logger.withTag("RootNavigation")

    override fun navigateToAuthScreen() {
        analytics.navigateTo(Screen.Auth)
        // replaceAll drops every screen below, so Back cannot return to the pre-login screens;
        // lock, onboarding, home and demo use the same reset.
        defaultRootComponent.navigation.replaceAll(DefaultRootComponent.Config.Auth)
    }

    override suspend fun navigateToHomeScreen() {
        // The flag is read on each call, with false as the fallback, so a flag change takes effect
        // the next time home is opened. If the read yields false, the legacy Main screen is used.
        val useReMain = featureFlags.isEnabled(AuraFeatures.UseReMain, false)
        logger.d { "useReMain is $useReMain" }
        if (useReMain) {
            analytics.navigateTo(Screen.ReMain)
            defaultRootComponent.navigation.replaceAll(DefaultRootComponent.Config.ReMain)
        } else {
            analytics.navigateTo(Screen.Main)
            defaultRootComponent.navigation.replaceAll(DefaultRootComponent.Config.Main)
        }
    }

    override fun navigateToOnboardingScreen() {
        defaultRootComponent.navigation.replaceAll(DefaultRootComponent.Config.Onboarding)
    }

    override fun navigateToDebugMenuScreen() {
        // pushToFront removes an existing DebugMenu entry before adding it again, so opening it
        // twice leaves one copy at the top instead of stacking duplicates.
        defaultRootComponent.navigation.pushToFront(DefaultRootComponent.Config.DebugMenu)
    }

    override fun navigateToLockScreen(reason: LockReason) {
        analytics.navigateTo(Screen.Lock)
        defaultRootComponent.navigation.replaceAll(DefaultRootComponent.Config.Lock(reason))
    }

    override fun navigateToVpnLockScreen() {
        analytics.navigateTo(Screen.VpnLock)
        // bringToFront moves an existing VpnLock entry to the top or pushes a new one, keeping the
        // screens under it, unlike the full reset used for Lock.
        defaultRootComponent.navigation.bringToFront(DefaultRootComponent.Config.VpnLock)
    }

    override fun navigateToProfileScreen() {
        analytics.navigateTo(Screen.Profile)
    }

    override fun navigateToServicesAndPowers(route: SapRoute) {
        // Feature routes are wrapped in a Route configuration and pushed, so Back returns to the
        // caller; the same pattern is used for task manager, analytics, health metrics and MGK.
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Sap.Route(route))
    }

    override fun navigateToTaskManager(route: TaskManagerRoute) {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.TaskManager.Route(route))
    }

    override fun navigateToSandboxScreen() {
        analytics.navigateTo(Screen.Sandbox)
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Sandbox)
    }

    override fun navigateToSupportWebviewScreen() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.SupportWebView)
    }

    override fun navigateToAnalytics(route: AnalyticsRoute) {
        analytics.navigateTo(Screen.Analytics)
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Analytics.Route(route))
    }

    override fun navigateToStoreHealth(route: HealthMetricsRoute) {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.HealthMetrics.Route(route))
    }

    override fun navigateToAsuzScreen() {
        analytics.navigateTo(Screen.Asuz)
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Asuz)
    }

    override fun navigateToStoreTeamScreen() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.StoreTeam)
    }

    override fun navigateToProfile() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Profile)
    }

    override fun navigateToAiChat(route: AiChatRoute) {
        analytics.navigateTo(Screen.AiChat)
        // The route is carried inside the AiChatOnboarding configuration, and that configuration
        // is what gets pushed.
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.AiChatOnboarding(route))
    }

    override fun navigateToDemo(route: DemoRoute) {
        // The when is used as a value and has no else branch, so any new DemoRoute value needs its
        // own Screen mapping here before the code compiles.
        analytics.navigateTo(
            when (route) {
                DemoRoute.Home -> Screen.DemoHome
                DemoRoute.Initial -> Screen.DemoInitial
            },
        )
        defaultRootComponent.navigation.replaceAll(DefaultRootComponent.Config.Demo(route))
    }

    override fun navigateToTakePhoto(
        replaceCurrentScreen: Boolean,
        isCameraLensBack: Boolean,
        isMultiPhoto: Boolean,
        onResult: (List<String>) -> Unit,
    ) {
        // The Boolean picks the starting lens: true gives CameraLens.BACK and false gives
        // CameraLens.FRONT. onResult is stored in the configuration and receives the list of
        // captured photo strings.
        val defaultRootEvent = DefaultRootComponent.Config.Photo(
            params = TakePhotoParams(
                initialLens = if (isCameraLensBack) CameraLens.BACK else CameraLens.FRONT,
                isMultiPhoto = isMultiPhoto,
            ),
            onResult = onResult,
        )
        // With replaceCurrentScreen true, the photo screen takes the place of the top entry, so
        // Back skips the screen that asked for the photo. With false, it is pushed above that
        // screen.
        if (replaceCurrentScreen) {
            defaultRootComponent.navigation.replaceCurrent(defaultRootEvent)
        } else {
            defaultRootComponent.navigation.push(defaultRootEvent)
        }
    }

    override fun navigateToEmployee(employeeId: Long) {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Employee(employeeId))
    }

    override fun navigateToNotificationsListScreen() {
        analytics.navigateTo(Screen.NotificationsList)
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.NotificationsList())
    }

    override fun navigateToSchedule(employeeId: Int) {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Schedule(employeeId = employeeId))
    }

    /**
     * Nullable title and description are passed through unchanged into UiForceUpdateInfo, while
     * updateUri is always required.
     */
    override fun navigateToForceUpdate(isMandatory: Boolean, title: String?, description: String?, updateUri: String) {
        val updateInfo = UiForceUpdateInfo(
            title = title,
            description = description,
            updateUri = updateUri,
        )
        // A mandatory update opens a full screen on the main stack and is reported as HardUpdate.
        // An optional update only activates the soft-update bottom sheet, replacing any sheet
        // already shown, and sends no analytics event.
        if (isMandatory) {
            analytics.navigateTo(Screen.HardUpdate)
            defaultRootComponent.navigation.push(DefaultRootComponent.Config.ForceUpdate(updateInfo))
        } else {
            defaultRootComponent.bottomSheetNavigation.activate(
                DefaultRootComponent.BottomSheetConfig.SoftUpdate(updateInfo),
            )
        }
    }

    override fun navigateToPrintQueue(priceTags: List<PlatformRoute.RootProductPriceTag>) {
        // Each tag is converted by PriceTagMapper in list order. An empty list still pushes the
        // print screen, just with no tags.
        val model = PrintPriceTagParams(priceTags = priceTags.map { PriceTagMapper(it) })
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.PrintPriceTag(model))
    }

    override fun navigateToBasketProducts() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.BasketProducts)
    }

    override fun navigateToProfileSettings() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.ProfileSettings)
    }

    override fun navigateToAllProcesses() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.AllProcesses)
    }

    override fun navigateToOrangeLinkQrCodeScanner(linkedQrCodesCount: Int?) {
        // A null count is passed into the configuration unchanged, not replaced with zero.
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.OrangeLinkQrCodeScanner(linkedQrCodesCount))
    }

    override fun navigateToOrangeReferralDetails() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.OrangeReferralDetails)
    }

    override fun navigateToMgk(
        route: MgkRoute,
        onResult: (MgkResult) -> Unit,
    ) {
        // The callback travels inside the configuration, so the MGK screen reports its MgkResult
        // straight to the caller.
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.Mgk.Route(route, onResult))
    }

    override fun navigateToEditShift(
        employeeId: Long,
        inStore: Boolean,
        begin: LocalTime?,
        end: LocalTime?,
        onResult: (
            employeeId: Long,
            inStore: Boolean,
            begin: String?,
            end: String?,
        ) -> Unit,
    ) {
        // Editing a shift uses the bottom-sheet slot, not the stack, so the current screen stays
        // underneath. Null begin or end times are wrapped into Shift unchanged, while the result
        // callback gets begin and end back as nullable strings.
        defaultRootComponent.bottomSheetNavigation.activate(
            DefaultRootComponent.BottomSheetConfig.EditShift(
                employeeShift = EmployeeShift(employeeId, inStore, Shift(begin, end)),
                onResult = onResult,
            ),
        )
    }

    override fun navigateToInnerMarking() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.InnerMarking)
    }

    override fun navigateToFivePost() {
        // A plain push like its neighbours. The FivePost, InnerMarking and PrintV2Settings
        // configurations take no arguments.
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.FivePost)
    }

    override fun navigateToPrintV2Settings() {
        defaultRootComponent.navigation.push(DefaultRootComponent.Config.PrintV2Settings)
    }
}
