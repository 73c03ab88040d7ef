/*
 * Builds the app's top-level screens from navigation configurations. Full screens come from a
 * stack of Config entries, and a bottom sheet comes from a single slot of BottomSheetConfig; each
 * has its own mapping function that turns it into a RootComponent child. For most feature screens,
 * the matching set of feature modules is passed to FeatureModuleLoader.ensureLoaded, keyed by a
 * feature name, just before the child is built, so modules are requested when a screen opens
 * rather than up front. Child components report routes through output callbacks, which either push
 * onto the root stack, dismiss the bottom sheet, or go through getRootNavigation().
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.push
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.app.components.main.DefaultMainComponent
import ru.x5.dalnetra.aura.app.components.main.MainComponent
import ru.x5.dalnetra.aura.app.di.FeatureModuleLoader
import ru.x5.dalnetra.aura.app.di.getAiChatFeatureModules
import ru.x5.dalnetra.aura.app.di.getAllProcessesFeatureModules
import ru.x5.dalnetra.aura.app.di.getAsuzFeatureModules
import ru.x5.dalnetra.aura.app.di.getBasketProductsFeatureModules
import ru.x5.dalnetra.aura.app.di.getDemoFeatureModules
import ru.x5.dalnetra.aura.app.di.getEmployeeFeatureModules
import ru.x5.dalnetra.aura.app.di.getFivePostFeatureModules
import ru.x5.dalnetra.aura.app.di.getHealthMetricsFeatureModules
import ru.x5.dalnetra.aura.app.di.getHomeFeatureModules
import ru.x5.dalnetra.aura.app.di.getInnerMarkingFeatureModules
import ru.x5.dalnetra.aura.app.di.getMgkFeatureModules
import ru.x5.dalnetra.aura.app.di.getPrintV2SettingsFeatureModules
import ru.x5.dalnetra.aura.app.di.getProfileFeatureModules
import ru.x5.dalnetra.aura.app.di.getProfileSettingsFeatureModules
import ru.x5.dalnetra.aura.app.di.getSandboxFeatureModules
import ru.x5.dalnetra.aura.app.di.getSapFeatureModules
import ru.x5.dalnetra.aura.app.di.getStoreTeamFeatureModules
import ru.x5.dalnetra.aura.app.di.getSupportWebViewFeatureModules
import ru.x5.dalnetra.aura.app.di.getTaskManagerFeatureModules
import ru.x5.dalnetra.aura.app.di.getWebPortalFeatureModule
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultSoftUpdateBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.DefaultReMainScreenComponent
import ru.x5.dalnetra.aura.features.splash.presentation.components.DefaultSplashComponent
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationDefaultEditShiftComponent
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationEditShiftComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

/**
 * The class implements ComponentContext by delegating to the given context, so the root shares
 * that context's lifecycle and state handling and can be passed wherever a ComponentContext is
 * expected. CoroutineScopeComponent supplies the scope that launch runs in inside the splash
 * handler.
 */
internal class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent, ComponentContext by componentContext {

    /**
     * Stack of full-screen configurations. The main screen's ShowToken route pushes onto it
     * directly, so the tokens screen is placed on top of the main one.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * Slot for the bottom sheet. Decompose keeps at most one child in a slot, and both sheet
     * children close by calling dismiss on it, which empties the slot.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Маппинг [config] на соответствующий [RootComponent.Child]
     */
    private fun createChild(config: Config, componentContext: ComponentContext): RootComponent.Child {
        // The when has no else branch and is used as a value, so it compiles only while it covers
        // every Config subtype; a new Config needs a branch here. Branches without a loader call
        // build their child straight from the config and the given context, and that context, not
        // the root's own, is what each factory receives.
        return when (config) {
            is Config.Main -> {
                // The loader call is made before the component is built, so the "home" modules are
                // requested by the time the main component's constructor runs. Config.ReMain uses
                // the same key and module list.
                FeatureModuleLoader.ensureLoaded(
                    "home",
                    getHomeFeatureModules()
                )
                // MainChild wraps a DefaultMainComponent whose routes are handled in mainComponent
                // below.
                RootComponent.Child.MainChild(mainComponent(componentContext))
            }

            is Config.ReMain -> {
                // Requests three module sets in turn, "home", "sap" and "taskManager". These are
                // the same keys the Main, Sap and TaskManager branches use, so opening ReMain
                // first requests all three itself rather than relying on an earlier visit to those
                // screens.
                FeatureModuleLoader.ensureLoaded(
                    "home",
                    getHomeFeatureModules()
                )
                FeatureModuleLoader.ensureLoaded(
                    "sap",
                    getSapFeatureModules()
                )
                FeatureModuleLoader.ensureLoaded(
                    "taskManager",
                    getTaskManagerFeatureModules()
                )
                // reMainComponent passes no output callback, so this child reports no routes back
                // to the root.
                RootComponent.Child.ReMainChild(reMainComponent(componentContext))
            }

            is Config.Splash -> RootComponent.Child.SplashChild(splashComponent(componentContext))
            is Config.Onboarding -> RootComponent.Child.OnboardingChild(onboardingComponent(componentContext))
            is Config.DebugMenu -> RootComponent.Child.DebugMenuChild(debugMenuComponent(componentContext))
            is Config.Lock -> RootComponent.Child.LockChild(lockComponent(componentContext, config.reason))
            is Config.VpnLock -> RootComponent.Child.VpnLockChild(vpnLockComponent(componentContext))
            is Config.Auth -> RootComponent.Child.AuthChild(authComponent(componentContext))
            is Config.TokensInfo -> RootComponent.Child.TokensInfoChild(tokensInfoComponent(componentContext))
            is Config.Asuz -> {
                // Lazy-load feature модуля ТОЛЬКО когда пользователь зашёл на ASUZ
                FeatureModuleLoader.ensureLoaded(
                    "asuz",
                    getAsuzFeatureModules()
                )
                RootComponent.Child.AsuzChild(asuzComponent(componentContext))
            }

            is Config.IdeasChampionship -> {
                // Config.IdeasChampionship loads the "webPortal" modules and is shown as a generic
                // web portal child; which portal appears is chosen by passing
                // WebPortalId.IdeasChampionship.
                FeatureModuleLoader.ensureLoaded(
                    "webPortal",
                    getWebPortalFeatureModule()
                )
                RootComponent.Child.WebPortalChild(
                    webPortalComponent(
                        componentContext,
                        webPortalId = WebPortalId.IdeasChampionship,
                    )
                )
            }

            is Config.Sandbox -> {
                FeatureModuleLoader.ensureLoaded(
                    "sandbox",
                    getSandboxFeatureModules()
                )
                RootComponent.Child.SandboxChild(sandboxComponent(componentContext))
            }

            is Config.SupportWebView -> {
                FeatureModuleLoader.ensureLoaded(
                    "supportWebView",
                    getSupportWebViewFeatureModules()
                )
                RootComponent.Child.SupportWebViewChild(supportWebViewComponent(componentContext))
            }

            is Config.StoreTeam -> {
                FeatureModuleLoader.ensureLoaded(
                    "storeTeam",
                    getStoreTeamFeatureModules()
                )
                RootComponent.Child.StoreTeamChild(storeTeamComponent(componentContext))
            }

            is Config.Analytics -> RootComponent.Child.Analytics(
                analyticsRootComponent(
                    componentContext,
                    config
                )
            )

            is Config.Sap -> {
                FeatureModuleLoader.ensureLoaded(
                    "sap",
                    getSapFeatureModules()
                )
                // The whole config is handed to the factory, so any data it carries reaches the
                // child, unlike the branches whose factories take only a context.
                RootComponent.Child.Sap(servicesAndPowersRootComponent(componentContext, config))
            }

            is Config.TaskManager -> {
                // ReMain also requests this key, so the task manager modules can be asked for from
                // either branch.
                FeatureModuleLoader.ensureLoaded(
                    "taskManager",
                    getTaskManagerFeatureModules()
                )
                RootComponent.Child.TaskManager(taskManagerRootComponent(componentContext, config))
            }

            is Config.HealthMetrics -> {
                FeatureModuleLoader.ensureLoaded(
                    "healthMetrics",
                    getHealthMetricsFeatureModules()
                )
                RootComponent.Child.HealthMetrics(
                    healthMetricsRootComponent(
                        componentContext,
                        config
                    )
                )
            }

            is Config.Demo -> {
                FeatureModuleLoader.ensureLoaded(
                    "demo",
                    getDemoFeatureModules()
                )
                RootComponent.Child.DemoChild(demoRootComponent(componentContext, config))
            }

            is Config.AiChatOnboarding -> {
                FeatureModuleLoader.ensureLoaded(
                    "aiChat",
                    getAiChatFeatureModules()
                )
                RootComponent.Child.AiChatOnboarding(
                    aiChatRootComponent(
                        componentContext,
                        config
                    )
                )
            }

            is Config.Profile -> {
                FeatureModuleLoader.ensureLoaded(
                    "profile",
                    getProfileFeatureModules()
                )
                RootComponent.Child.Profile(profileComponent(componentContext))
            }

            is Config.Photo -> RootComponent.Child.TakePhoto(photoComponent(config, componentContext))

            is Config.Employee -> {
                FeatureModuleLoader.ensureLoaded(
                    "employee",
                    getEmployeeFeatureModules()
                )
                // The Employee factory, like those for Photo, PrintPriceTag and ProfileSettings,
                // takes the config first and the context second, the reverse order of most
                // factories here.
                RootComponent.Child.Employee(employeeComponent(config, componentContext))
            }

            is Config.NotificationsList -> RootComponent.Child.NotificationsChild(
                notificationsRootComponent(componentContext,config.deeplink)
            )

            is Config.Schedule -> RootComponent.Child.Schedule(
                scheduleComponent(componentContext, config.employeeId)
            )

            is Config.ForceUpdate -> RootComponent.Child.ForceUpdate(
                forceUpdateComponent(componentContext, config.info)
            )

            is Config.PdfViewer -> RootComponent.Child.PdfViewerChild(
                pdfViewerComponent(componentContext, config)
            )

            is Config.PhotosViewer -> RootComponent.Child.PhotosViewerChild(
                photosViewerComponent(componentContext, config)
            )

            is Config.PrintPriceTag -> RootComponent.Child.PrintQueueChild(
                printQueueRootComponent(config, componentContext)
            )

            is Config.BasketProducts -> {
                FeatureModuleLoader.ensureLoaded(
                    "basketProducts",
                    getBasketProductsFeatureModules()
                )
                RootComponent.Child.BasketProducts(basketProductsRootComponent(componentContext))
            }

            is Config.OrangeLinkQrCodeScanner -> RootComponent.Child.OrangeLinkQrCodeChild(
                linkQrCodeScannerComponent(componentContext, config)
            )

            is Config.OrangeReferralDetails -> RootComponent.Child.OrangeReferralDetailsChild(
                orangeReferralDetailsComponent(componentContext)
            )

            is Config.ProfileSettings -> {
                FeatureModuleLoader.ensureLoaded(
                    "profileSettings",
                    getProfileSettingsFeatureModules()
                )
                RootComponent.Child.ProfileSettingsChild(
                    profileSettingsComponent(config, componentContext)
                )
            }

            is Config.AllProcesses -> {
                // Lazy-load: AllProcesses feature загружается только при открытии этого экрана.
                FeatureModuleLoader.ensureLoaded(
                    "allProcesses",
                    getAllProcessesFeatureModules()
                )
                RootComponent.Child.AllProcesses(processesComponent(componentContext))
            }

            is Config.Mgk -> {
                FeatureModuleLoader.ensureLoaded(
                    "mgk",
                    getMgkFeatureModules()
                )
                RootComponent.Child.MgkChild(mgkRootComponent(componentContext, config))
            }

            is Config.InnerMarking -> {
                FeatureModuleLoader.ensureLoaded(
                    "innerMarking",
                    getInnerMarkingFeatureModules()
                )
                RootComponent.Child.InnerMarking(innerMarking(componentContext))
            }

            is Config.FivePost -> {
                FeatureModuleLoader.ensureLoaded(
                    "fivePost",
                    getFivePostFeatureModules()
                )
                RootComponent.Child.FivePost(fivePostRootComponent(componentContext))
            }

            is Config.PrintV2Settings -> {
            // PrintV2Settings feature загружается только когда пользователь
            // зашёл на соответствующий экран.
            FeatureModuleLoader.ensureLoaded(
                "printV2Settings",
                getPrintV2SettingsFeatureModules()
            )
            RootComponent.Child.PrintV2Settings(printV2Settings(componentContext))
            }
        }
    }

    /**
     * Маппинг [config] на соответствующий [RootComponent.BottomSheetChild]
     */
    private fun createBottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): RootComponent.BottomSheetChild {
        // Bottom-sheet mapping. Like createChild, it must cover every BottomSheetConfig subtype,
        // and neither sheet loads feature modules.
        return when (config) {
            is BottomSheetConfig.SoftUpdate -> {
                // The close callback dismisses the slot itself, so closing the soft-update sheet
                // needs no other handling in the root; info comes straight from the config.
                RootComponent.BottomSheetChild.SoftUpdate(
                    DefaultSoftUpdateBottomSheetComponent(
                        componentContext = componentContext,
                        info = config.info,
                        onClose = { bottomSheetNavigation.dismiss() },
                    )
                )
            }

            is BottomSheetConfig.EditShift -> {
                // The edit-shift result goes straight to the callback stored in the config, while
                // the Close route only dismisses the slot. The root itself passes nothing to
                // onResult when the sheet closes.
                RootComponent.BottomSheetChild.EditShift(
                    UnaMigrationDefaultEditShiftComponent(
                        componentContext = componentContext,
                        employeeShift = config.employeeShift,
                        output = { route ->
                            when (route) {
                                UnaMigrationEditShiftComponent.Route.Close -> {
                                    bottomSheetNavigation.dismiss()
                                }
                            }
                        },
                        onResult = config.onResult
                    )
                )
            }
        }
    }

    /**
     * The two main-screen routes take different paths. NavigateCommonScanner goes through the
     * shared root navigation into the task manager with its CommonScanner route, while ShowToken
     * pushes Config.TokensInfo onto this component's own stack.
     */
    private fun mainComponent(componentContext: ComponentContext): DefaultMainComponent {
        return DefaultMainComponent(
            componentContext = componentContext,
            output = { route ->
                when (route) {
                    MainComponent.Route.NavigateCommonScanner -> {
                        getRootNavigation().navigateToTaskManager(route = TaskManagerRoute.CommonScanner)
                    }

                    MainComponent.Route.ShowToken -> {
                        // Pushing, rather than replacing, keeps the main screen under the tokens
                        // screen, so popping the stack returns to it.
                        navigation.push(Config.TokensInfo)
                    }
                }
            }
        )
    }

    private fun reMainComponent(componentContext: ComponentContext): DefaultReMainScreenComponent {
        return DefaultReMainScreenComponent(
            componentContext = componentContext,
        )
    }

    /**
     * Maps each splash route to a single root navigation call.
     */
    private fun splashComponent(componentContext: ComponentContext): DefaultSplashComponent {
        return DefaultSplashComponent(
            componentContext = componentContext,
            output = { route ->
                when (route) {
                    // Only this branch wraps the call in launch, so navigateToMainScreen runs in a
                    // coroutine of this component's scope instead of directly inside the output
                    // callback. If that scope is cancelled before the coroutine runs, the
                    // navigation may not happen.
                    SplashComponent.Route.ConfigurationLoadingComplete ->
                        launch {
                            getRootNavigation().navigateToMainScreen()
                        }

                    // This branch and the auth branch call root navigation synchronously, inside
                    // the splash component's output callback.
                    SplashComponent.Route.ShouldOpenOnboarding ->
                        getRootNavigation().navigateToOnboardingScreen()

                    SplashComponent.Route.NeedAuthorization ->
                        getRootNavigation().navigateToAuthScreen()

                    // The two demo routes share navigateToDemo and differ only in the DemoRoute
                    // passed, Initial or Home.
                    SplashComponent.Route.DemoInitial ->
                        getRootNavigation().navigateToDemo(route = DemoRoute.Initial)

                    SplashComponent.Route.DemoHome ->
                        getRootNavigation().navigateToDemo(route = DemoRoute.Home)

                    // Deauthorized and the Error route both end on the lock screen and differ only
                    // in LockReason: Deauth here, and SplashError below, which carries the
                    // throwable's message. For example, a failure with message "timeout" becomes
                    // LockReason.SplashError(message = "timeout"), and a throwable without a
                    // message passes null.
                    SplashComponent.Route.Deauthorized ->
                        getRootNavigation().navigateToLockScreen(reason = LockReason.Deauth)

                    is SplashComponent.Route.Error ->
                        getRootNavigation().navigateToLockScreen(
                            reason = LockReason.SplashError(message = route.throwable.message)
                        )
                }
            }
        )
    }

}
