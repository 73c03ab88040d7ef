/*
 * Draws the root navigation stack, with overlays above it, and turns window screenshots on or off
 * for the screen in front. RootComponent.Content puts ChildrenContent in a Box and draws the
 * overlay banner above it only after the first frame. ChildrenContent shows the active stack child
 * inside a Surface and picks its transition by child type. It then layers the
 * unavailable-functionality overlay, any bottom-sheet slot child and the debug menu button on top.
 * Each shown child sets the screenshot policy when it appears: screenshots are allowed only for
 * the child types listed in screenshotsAllowed.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.koin.compose.koinInject
import ru.x5.aura.common.features.overlayBanner.presentation.component.Content as OverlayBannerComponentContent
import ru.x5.aura.mgk.root.Content as MgkRootComponentContent
import ru.x5.aura.sandbox.features.sample.presentation.components.SampleComponentContent
import ru.x5.aura.support.features.aichat.presentation.components.root.AiChatRootComponentContent
import ru.x5.aura.support.features.webview.presentation.components.WebViewComponentContent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.Content as HealthMetricsRootComponentContent
import ru.x5.dalnetra.aura.app.components.main.Content as MainComponentContent
import ru.x5.dalnetra.aura.app.components.token.TokensInfoComponentContent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.Content as ForceUpdateScreenComponentContent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.Content as SoftUpdateBottomSheetContent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootComponentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerComponentContent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.Content as WebPortalComponentContent
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.Content as UnavailableFunctionalityComponentContent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.Content as AsuzScreenComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.root.Content as DemoRootComponentContent
import ru.x5.dalnetra.aura.features.employee.presentation.Content as EmployeeContent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.Content as LinkQrCodeScannerComponentContent
import ru.x5.dalnetra.aura.features.notifications.root.presentation.component.Content as NotificationsRootComponentContent
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.Content as ReMainScreenComponentContent
import ru.x5.dalnetra.aura.features.splash.presentation.components.Content as SplashComponentContent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.StoreTeamComponentContent
import ru.x5.dalnetra.aura.sap.root.components.SapRootComponentContent
import ru.x5.dalnetra.features.allprocesses.presentation.components.Content as AllProcessesComponentContent
import ru.x5.dalnetra.features.auth.presentation.components.AuthComponentContent
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.BasketProductsRootComponentContent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.Content as DebugMenuComponentContent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.Content as DebugMenuButtonComponentContent
import ru.x5.dalnetra.features.editshift.presentation.components.Content as EditShiftContent
import ru.x5.dalnetra.features.fivePost.shell.presentation.composables.Content as FivePostRootContent
import ru.x5.dalnetra.features.innerMarking.presentation.root.Content as InnerMarkingRootContent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponentContent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.Content as ReferralDetailsComponentContent
import ru.x5.dalnetra.features.onboarding.presentation.components.Content as OnboardingComponentContent
import ru.x5.dalnetra.features.schedule.presentation.components.Content as ScheduleComponentContent
import ru.x5.dalnetra.features.settings.presentation.root.UnaMigrationSettingsRootContent
import ru.x5.dalnetra.features.vpnLock.presentation.components.screen.Content as VpnLockComponentContent
import ru.x5.dalnetra.mrm_una.bridge.router.rememberUnaRouter
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.Content as PrintSettingsContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerComponentContent
import ru.x5.dalnetra.platform.core.privacy.screenshots.ComposeScreenshotsManager
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.withTestTagsAsResourceId
import ru.x5.dalnetra.platform.core.ui.utils.compose.render.RenderAfterFirstFrame
import ru.x5.dalnetra.profile.presentation.components.Content as ProfileComponentContent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponentContent
import ru.x5.dalnetra.taskManager.root.Content as TaskManagerRootComponentContent

/**
 * Стейты, при которых разрешено скринить окно приложения.
 */
private val screenshotsAllowed = listOf(
    RootComponent.Child.SplashChild::class,
    RootComponent.Child.DemoChild::class,
)

/**
 * Entry composable for the root component. Children of the Box are drawn in order, so the banner
 * added last sits above everything ChildrenContent draws.
 */
@Composable
fun RootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is applied here, at the outermost layout of the root, and the test-tag
    // modifier is added to it.
    Box(
        modifier = modifier
            .withTestTagsAsResourceId(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Gets a fresh fillMaxSize modifier rather than the caller's modifier, which is already
        // used by the outer Box. Keyboard focus is removed on touch over this whole area.
        ChildrenContent(
            modifier = Modifier
                .fillMaxSize()
                .removeKeyboardFocusOnTouch()
        )

        // Баннер рендерим после первого кадра поверх остального контента.
        RenderAfterFirstFrame {
            // Calls the banner's Content extension, imported under an alias. Many Content
            // extensions here share the same name, so the aliases tell them apart.
            overlayBannerComponent.OverlayBannerComponentContent()
        }
    }
}

/**
 * Shows the navigation stack and the overlays above it. Everything it uses (stack,
 * bottomSheetSlot, unavailableFunctionalityComponent, debugMenuButtonComponent) is read from the
 * RootComponent receiver.
 */
@Composable
private fun RootComponent.ChildrenContent(
    modifier: Modifier = Modifier
) {
    // Gets the screenshot manager from Koin. Every child's effect below uses this same instance to
    // change the policy.
    val screenshotsManager = koinInject<ComposeScreenshotsManager>()
    // Taken once here so it can be passed down. Only the debug menu branch uses it, through the
    // openFivePost reference.
    val unaRouter = rememberUnaRouter()

    // Draw order inside this Box is the Surface with the stack, then the unavailable-functionality
    // overlay, then the bottom sheet, then the debug button, so each later item covers the earlier
    // ones.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The Surface gets the modifier passed in by Content, so the stack fills the screen and
        // clears keyboard focus on touch. Its background uses the theme's surface color.
        Surface(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
        ) {
            // Picks the transition for each created child. Auth, Main and Demo fade, Splash
            // returns null so it shows with no animation, and every other child slides. The lambda
            // is remembered without keys, so the same selector instance is kept across
            // recompositions.
            val animation: (Child.Created<*, *>) -> StackAnimator? =
                remember {
                    { created ->
                        when (created.instance) {
                            is RootComponent.Child.AuthChild,
                            is RootComponent.Child.MainChild,
                            is RootComponent.Child.DemoChild
                            -> fade()

                            is RootComponent.Child.SplashChild -> null

                            else -> slide()
                        }
                    }
                }
            // Decompose renders the stack's active child and runs the selected animator when the
            // stack changes. The content lambda below runs for each child it composes.
            Children(
                stack = stack,
                modifier = Modifier
                    .fillMaxSize(),
                animation = stackAnimation(selector = animation)
            ) { created ->
                val child = created.instance

                // Compares exact KClass equality against the list. A SplashChild instance matches,
                // while any type not listed, including a subclass of a listed type, counts as not
                // allowed.
                val isScreenshotsAllowed =
                    screenshotsAllowed.any { it == child::class }

                // Keyed on the boolean, so the effect runs when this child's content enters
                // composition. It runs again only if the flag changes, not on every recomposition.
                LaunchedEffect(isScreenshotsAllowed) {
                    // Example: when the stack moves from Splash to Auth, Splash's content set
                    // allow and the new Auth content sets prevent, because AuthChild is not in the
                    // list.
                    if (isScreenshotsAllowed) {
                        // Only Splash and Demo reach this branch.
                        screenshotsManager.allowScreenshots()
                    } else {
                        // This is the default for every other root child type.
                        screenshotsManager.preventScreenshots()
                    }
                }

                // Maps each root child type to its screen. A child type with no branch here shows
                // nothing. Most screens get Modifier.fillMaxSize() or their own defaults, and a
                // few composables take the component as a parameter instead of being called as
                // extensions.
                when (child) {
                    is RootComponent.Child.MainChild -> child.component.MainComponentContent()
                    is RootComponent.Child.ReMainChild -> child.component.ReMainScreenComponentContent(Modifier.fillMaxSize()
                    )
                    is RootComponent.Child.SplashChild -> child.component.SplashComponentContent()
                    is RootComponent.Child.OnboardingChild -> child.component.OnboardingComponentContent(Modifier.fillMaxSize()
                    )
                    is RootComponent.Child.DebugMenuChild -> child.component.DebugMenuComponentContent(unaRouter::openFivePost,
                        Modifier.fillMaxSize()
                    )
                    is RootComponent.Child.LockChild -> LockComponentContent(child.component)
                    is RootComponent.Child.VpnLockChild -> child.component.VpnLockComponentContent()
                    is RootComponent.Child.AuthChild -> AuthComponentContent(child.component)
                    is RootComponent.Child.TokensInfoChild -> TokensInfoComponentContent(child.component)
                    is RootComponent.Child.AsuzChild -> child.component.AsuzScreenComponentContent(Modifier.fillMaxSize()
                    )
                    is RootComponent.Child.WebPortalChild -> child.component.WebPortalComponentContent(Modifier.fillMaxSize()
                    )
                    is RootComponent.Child.SandboxChild -> SampleComponentContent(child.sampleComponent)
                    is RootComponent.Child.SupportWebViewChild -> WebViewComponentContent(component = child.supportWebViewComponent)
                    is RootComponent.Child.StoreTeamChild -> StoreTeamComponentContent(component = child.component)

                    is RootComponent.Child.Analytics -> AnalyticsRootComponentContent(child.component)
                    is RootComponent.Child.Sap -> SapRootComponentContent(child.component)
                    is RootComponent.Child.TaskManager -> child.component.TaskManagerRootComponentContent()
                    is RootComponent.Child.DemoChild -> child.component.DemoRootComponentContent(Modifier.fillMaxSize()
                    )
                    is RootComponent.Child.AiChatOnboarding -> AiChatRootComponentContent(child.component)
                    is RootComponent.Child.Profile -> child.component.ProfileComponentContent()
                    is RootComponent.Child.TakePhoto -> child.component.TakePhotoRootComponentContent()
                    is RootComponent.Child.Employee -> child.component.EmployeeContent()
                    is RootComponent.Child.NotificationsChild -> child.component.NotificationsRootComponentContent()
                    is RootComponent.Child.HealthMetrics -> child.component.HealthMetricsRootComponentContent()
                    is RootComponent.Child.Schedule -> child.component.ScheduleComponentContent()
                    is RootComponent.Child.ForceUpdate -> child.component.ForceUpdateScreenComponentContent(modifier = Modifier.fillMaxSize()
                    )

                    is RootComponent.Child.PdfViewerChild -> child.component.PdfViewerComponentContent()
                    is RootComponent.Child.PhotosViewerChild -> child.component.PhotoViewerComponentContent()
                    is RootComponent.Child.PrintQueueChild -> PrintPriceTagRootContent(child.component)
                    is RootComponent.Child.BasketProducts -> BasketProductsRootComponentContent(child.component)
                    is RootComponent.Child.OrangeLinkQrCodeChild -> child.component.LinkQrCodeScannerComponentContent()
                    is RootComponent.Child.OrangeReferralDetailsChild -> child.component.ReferralDetailsComponentContent()
                    is RootComponent.Child.ProfileSettingsChild -> UnaMigrationSettingsRootContent(child.component)
                    is RootComponent.Child.AllProcesses -> child.component.AllProcessesComponentContent()
                    is RootComponent.Child.MgkChild -> child.component.MgkRootComponentContent(
                        Modifier.fillMaxSize(),
                    )

                    is RootComponent.Child.InnerMarking -> child.component.InnerMarkingRootContent()

                    is RootComponent.Child.FivePost -> child.component.FivePostRootContent(modifier = Modifier.fillMaxSize()
                    )

                    is RootComponent.Child.PrintV2Settings -> child.component.PrintSettingsContent()
                }
            }
        }


        // Always composed above the stack, whatever the active child is. What it shows is decided
        // inside that component's content.
        unavailableFunctionalityComponent.UnavailableFunctionalityComponentContent()

        // subscribeAsState turns the Decompose slot Value into Compose State, so this part
        // recomposes when a sheet is activated or dismissed.
        val slot by bottomSheetSlot.subscribeAsState()
        // The slot holds at most one child. Its instance decides which sheet content is drawn
        // above the stack.
        when (val bottomSheetChild = slot.child?.instance) {
            // No active slot child, so no sheet is drawn.
            null -> {}
            is RootComponent.BottomSheetChild.SoftUpdate -> bottomSheetChild.component.SoftUpdateBottomSheetContent()
            is RootComponent.BottomSheetChild.EditShift -> bottomSheetChild.component.EditShiftContent()
        }

        // Like the banner, the debug button is drawn only after the first frame and is placed
        // last, so it stays on top of the sheets and overlays.
        RenderAfterFirstFrame {
            // align comes from the enclosing BoxScope and centers the button vertically on the
            // right edge. The 16.dp x offset then moves it 16 dp further right, so part of it is
            // drawn beyond the edge. The test tag lets UI tests find the button.
            debugMenuButtonComponent.DebugMenuButtonComponentContent(modifier = Modifier
                    .testTag("RootComponentContent_DebugMenuButton")
                    .align(Alignment.CenterEnd)
                    .offset(x = 16.dp),
            )
        }
    }
}
