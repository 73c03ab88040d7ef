/*
 * Declares the contract of the root navigation component: an observable stack of full-screen
 * children, an optional bottom-sheet slot, four helper components exposed beside the stack, and
 * entry points for back and deeplink handling. Each Child or BottomSheetChild subclass wraps
 * exactly one feature component. A consumer can therefore unwrap the active entry with an
 * exhaustive when over the sealed type and render the wrapped component. The stack and slot are
 * Decompose Value holders, so observers are notified of changes. The four plain properties are not
 * part of the stack and can be read whichever child is active.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.common.features.overlayBanner.presentation.component.OverlayBannerComponent
import ru.x5.aura.mgk.root.MgkRootComponent
import ru.x5.aura.sandbox.features.sample.presentation.components.SampleComponent
import ru.x5.aura.support.features.aichat.presentation.components.root.AiChatRootComponent
import ru.x5.aura.support.features.webview.presentation.components.WebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.HealthMetricsRootComponent
import ru.x5.dalnetra.aura.app.components.main.MainComponent
import ru.x5.dalnetra.aura.app.components.token.TokensInfoComponent
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.SoftUpdateBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.UnavailableFunctionalityComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.AsuzScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.root.DemoRootComponent
import ru.x5.dalnetra.aura.features.employee.presentation.EmployeeComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.notifications.root.presentation.component.NotificationsRootComponent
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.ReMainScreenComponent
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.StoreTeamComponent
import ru.x5.dalnetra.aura.sap.root.components.SapRootComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.auth.presentation.components.AuthComponent
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.BasketProductsRootComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DebugMenuComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.DebugMenuButtonComponent
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationEditShiftComponent
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostRootComponent
import ru.x5.dalnetra.features.innerMarking.presentation.root.InnerMarkingRootComponent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.ReferralDetailsComponent
import ru.x5.dalnetra.features.onboarding.presentation.components.OnboardingComponent
import ru.x5.dalnetra.features.schedule.presentation.components.ScheduleComponent
import ru.x5.dalnetra.features.settings.presentation.root.UnaMigrationSettingsRootComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.VpnCheckerComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.screen.VpnLockComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.profile.presentation.components.ProfileComponent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent
import ru.x5.dalnetra.taskManager.root.TaskManagerRootComponent

/**
 * These four keys are distinct strings and private to this file. Decompose requires child keys to
 * be unique within one parent, so giving any of these values to a second child of the same parent
 * would clash.
 */
private const val KEY_DEBUG_MENU_BUTTON = "DEBUG_MENU_BUTTON"
private const val KEY_UNAVAILABLE = "unavailable"
private const val KEY_OVERLAY_BANNER = "KEY_OVERLAY_BANNER"
private const val KEY_VPN_CHECKER = "KEY_VPN_CHECKER"

/**
 * BackHandlerOwner, from Essenty, makes every implementation expose a backHandler for registering
 * back callbacks. The KoinScopeComponent supertype comes from the platform UI utilities.
 */
interface RootComponent : BackHandlerOwner, KoinScopeComponent {
    /**
     * The star projection hides the configuration type, so readers see only Child instances for
     * the active entry and the back stack. ChildStack always has one active child, so the stack is
     * never empty.
     */
    val stack: Value<ChildStack<*, Child>>
    /**
     * This property and the three below it are exposed directly rather than as stack entries, so
     * pushing or popping screens does not replace them.
     */
    val overlayBannerComponent: OverlayBannerComponent
    val unavailableFunctionalityComponent: UnavailableFunctionalityComponent
    val debugMenuButtonComponent: DebugMenuButtonComponent
    val vpnCheckerComponent: VpnCheckerComponent
    /**
     * A ChildSlot holds at most one child, so at most one BottomSheetChild is shown at a time. The
     * slot's child is null when no sheet is open.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * There are two overloads. This one takes no target, and the one below takes an Int toIndex
     * chosen by the caller.
     */
    fun onBackClicked()
    fun onBackClicked(toIndex: Int)
    /**
     * Routing of the DeeplinkRequest is left to the implementation; the interface only fixes that
     * the root component receives it.
     */
    fun onDeeplink(request: DeeplinkRequest)

    /**
     * The class is sealed, so an exhaustive when expression over Child fails to compile until it
     * handles a new subclass. Every subclass wraps one component. Most expose it as component, but
     * SandboxChild and SupportWebViewChild use their own property names.
     */
    sealed class Child {
        class AuthChild(
            val component: AuthComponent,
        ) : Child()

        class OnboardingChild(
            val component: OnboardingComponent,
        ) : Child()

        class MainChild(
            val component: MainComponent,
        ) : Child()

        class MgkChild(
            val component: MgkRootComponent,
        ) : Child()

        class NotificationsChild(
            val component: NotificationsRootComponent,
        ) : Child()

        class TaskManager(
            val component: TaskManagerRootComponent,
        ) : Child()

        class AsuzChild(
            val component: AsuzScreenComponent,
        ) : Child()

        class Sap(
            val component: SapRootComponent,
        ) : Child()

        class FivePost(
            val component: FivePostRootComponent,
        ) : Child()

        // Despite the name, it wraps UnaMigrationSettingsRootComponent. It is separate from
        // Profile below, which wraps ProfileComponent.
        class ProfileSettingsChild(
            val component: UnaMigrationSettingsRootComponent,
        ) : Child()

        class SplashChild(
            val component: SplashComponent,
        ) : Child()

        class AllProcesses(
            val component: UnaMigrationAllProcessesComponent,
        ) : Child()

        class BasketProducts(
            val component: BasketProductsRootComponent,
        ): Child()

        class PhotosViewerChild(
            val component: PhotoViewerComponent,
        ) : Child()

        class PdfViewerChild(
            val component: PdfViewerComponent,
        ) : Child()

        class DemoChild(
            val component: DemoRootComponent,
        ) : Child()

        class LockChild(
            val component: LockComponent,
        ) : Child()

        class VpnLockChild(
            val component: VpnLockComponent
        ) : Child()

        // Wraps PrintPriceTagRootComponent. PrintV2Settings is a separate entry for
        // PrintSettingsComponent.
        class PrintQueueChild(
            val component: PrintPriceTagRootComponent,
        ) : Child()

        // Exposes its component as sampleComponent, not component, so generic unwrapping code must
        // special-case it.
        class SandboxChild(
            val sampleComponent: SampleComponent,
        ) : Child()

        // Exposes its component as supportWebViewComponent. It is distinct from WebPortalChild,
        // which wraps WebPortalComponent.
        class SupportWebViewChild(
            val supportWebViewComponent: WebViewComponent,
        ) : Child()

        class TokensInfoChild(
            val component: TokensInfoComponent,
        ) : Child()

        class DebugMenuChild(
            val component: DebugMenuComponent,
        ) : Child()

        class WebPortalChild(
            val component: WebPortalComponent,
        ) : Child()

        class PrintV2Settings(
            val component: PrintSettingsComponent,
        ) : Child()

        class Analytics(
            val component: AnalyticsRootComponent,
        ) : Child()

        class InnerMarking(
            val component: InnerMarkingRootComponent
        ): Child()

        class HealthMetrics(
            val component: HealthMetricsRootComponent
        ): Child()

        class StoreTeamChild(
            val component: StoreTeamComponent,
        ) : Child()

        class Profile(
            val component: ProfileComponent,
        ) : Child()

        // Wraps AiChatRootComponent, the chat root component type.
        class AiChatOnboarding(
            val component: AiChatRootComponent,
        ) : Child()

        class OrangeReferralDetailsChild(
            val component: ReferralDetailsComponent,
        ) : Child()

        class OrangeLinkQrCodeChild(
            val component: LinkQrCodeScannerComponent,
        ) : Child()

        class Employee(
            val component: EmployeeComponent,
        ) : Child()

        // As a data class, Schedule gets equals, hashCode, toString and copy based on its
        // component. Most other Child subclasses are plain classes compared by identity.
        data class Schedule(
            val component: ScheduleComponent
        ) : Child()

        // Typed with the concrete DefaultTakePhotoRootComponent rather than an interface, so
        // callers see that class's full API.
        class TakePhoto(
            val component: DefaultTakePhotoRootComponent
        ) : Child()

        class ReMainChild(
            val component: ReMainScreenComponent,
        ) : Child()

        // Also a data class, so two ForceUpdate entries wrapping the same component compare equal.
        data class ForceUpdate(
            val component: ForceUpdateScreenComponent,
        ) : Child()
    }

    /**
     * These are the entries that bottomSheetSlot can hold. Being sealed, they force exhaustive
     * handling just as Child does.
     */
    sealed class BottomSheetChild {
        /**
         * Both bottom-sheet entries are data classes, so equality follows the wrapped component.
         */
        data class SoftUpdate(
            val component: SoftUpdateBottomSheetComponent,
        ) : BottomSheetChild()

        data class EditShift(
            val component: UnaMigrationEditShiftComponent
        ) : BottomSheetChild()
    }
}
