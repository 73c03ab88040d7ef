package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import ru.x5.dalnetra.aura.common.deeplink.external.ExternalUriHandler
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultForceUpdateScreenComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.demo.presentation.components.root.DefaultDemoRootComponent
import ru.x5.dalnetra.aura.features.employee.presentation.DefaultEmployeeComponent
import ru.x5.dalnetra.aura.features.employee.presentation.EmployeeComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.DefaultLinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.notifications.root.presentation.component.DefaultNotificationsRootComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationDefaultAllProcessesComponent
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.DefaultBasketProductsRootComponent
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostRootComponent
import ru.x5.dalnetra.features.innerMarking.presentation.root.DefaultInnerMarkingRootComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.DefaultReferralDetailsComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.ReferralDetailsComponent
import ru.x5.dalnetra.features.settings.presentation.root.UnaMigrationDefaultSettingsRootComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.root.DefaultTaskManagerRootComponent
import ru.x5.dalnetra.taskManager.root.TaskManagerRootComponent

// Builds the child components of the root, with the navigation callbacks
// each child uses to go back or to move elsewhere.
class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent,
    CoroutineScopeComponent,
    ComponentContext by componentContext {

    /**
     * The one back stack shared by every child built here. Each child's back or finish callback
     * pops its top entry.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * This pops the stack of the component passed in, not necessarily this one's. It is internal,
     * so it can be called from elsewhere in the module.
     */
    internal fun servicesAndPowersRootComponentBack(component: DefaultRootComponent) {
        component.navigation.pop()
    }

    /**
     * Both configs build the same component type: one opens it at a known route, the other hands
     * it a deeplink to resolve. Back pops this screen the same way for both.
     */
    private fun taskManagerRootComponent(componentContext: ComponentContext, config: Config.TaskManager): TaskManagerRootComponent {
        return when (config) {
            is Config.TaskManager.Route -> {
                DefaultTaskManagerRootComponent(
                    componentContext = componentContext,
                    route = config.route,
                    onBack = {
                        navigation.pop()
                    }
                )
            }

            is Config.TaskManager.Deeplink -> {
                DefaultTaskManagerRootComponent(
                    componentContext = componentContext,
                    deeplink = config.deeplink,
                    onBack = {
                        navigation.pop()
                    }
                )
            }
        }
    }

    private fun demoRootComponent(componentContext: ComponentContext, config: Config.Demo): DefaultDemoRootComponent {
        return DefaultDemoRootComponent(
            componentContext = componentContext,
            route = config.route
        )
    }

    private fun photoComponent(config: Config.Photo, componentContext: ComponentContext): DefaultTakePhotoRootComponent {
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = config.params,
            onBack = { route ->
                when (route) {
                    // A plain back pops without calling onResult, so the caller gets no result at
                    // all.
                    TakePhotoRootComponent.Route.Back -> {
                        navigation.pop()
                    }
                    is TakePhotoRootComponent.Route.BackWithResult -> {
                        // Hands the taken photos back once the photo screen is gone
                        navigation.pop {
                            // The result goes through the callback stored in the config's params,
                            // so it reaches whoever built that config.
                            config.params.onResult(route.result)
                        }
                    }
                }
            }
        )
    }

    private fun employeeComponent(config: Config.Employee, componentContext: ComponentContext): DefaultEmployeeComponent {
        return DefaultEmployeeComponent(
            componentContext = componentContext,
            employeeId = config.employeeId,
            onBack = {
                when (it) {
                    // Back goes through onBackClicked() rather than a direct pop, like the
                    // scanner, referral, viewer, processes and inner marking screens.
                    EmployeeComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * With no deeplink (the default), the notifications root opens at its own start.
     */
    private fun notificationsRootComponent(
        componentContext: ComponentContext,
        deeplink: NotificationsDeeplinkRoute? = null,
    ): DefaultNotificationsRootComponent {
        return DefaultNotificationsRootComponent(
            componentContext = componentContext,
            deeplink = deeplink,
            onBack = {
                navigation.pop()
            },
            onNavigateExternal = { url ->
                ExternalUriHandler.onNewUri(url)
            }
        )
    }

    private fun basketProductsRootComponent(componentContext: ComponentContext): DefaultBasketProductsRootComponent {
        return DefaultBasketProductsRootComponent(
            componentContext,
            onBack = {
                navigation.pop()
            }
        )
    }

    private fun linkQrCodeScannerComponent(
        componentContext: ComponentContext,
        config: Config.OrangeLinkQrCodeScanner
    ): DefaultLinkQrCodeScannerComponent {
        // The count of QR codes already linked comes from the config, so the scanner gets it at
        // creation.
        return DefaultLinkQrCodeScannerComponent(
            componentContext = componentContext,
            existLinkedQrCodesCount = config.linkedQrCodesCount,
            onBack = { route ->
                when (route) {
                    LinkQrCodeScannerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun orangeReferralDetailsComponent(componentContext: ComponentContext): DefaultReferralDetailsComponent {
        return DefaultReferralDetailsComponent(componentContext) { route ->
            when (route) {
                ReferralDetailsComponent.Route.Back -> onBackClicked()
            }
        }
    }

    private fun forceUpdateComponent(
        componentContext: ComponentContext,
        forceUpdateInfo: UiForceUpdateInfo,
    ): DefaultForceUpdateScreenComponent {
        // No back or finish callback is passed, so nothing from this screen can pop the stack.
        return DefaultForceUpdateScreenComponent(
            componentContext = componentContext,
            forceUpdateInfo = forceUpdateInfo,
        )
    }

    private fun pdfViewerComponent(componentContext: ComponentContext, config: Config.PdfViewer): DefaultPdfViewerComponent {
        return DefaultPdfViewerComponent(
            componentContext = componentContext,
            pdfFileUri = config.uri,
            onBack = { route ->
                when (route) {
                    is PdfViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun photosViewerComponent(componentContext: ComponentContext, config: Config.PhotosViewer): DefaultPhotoViewerComponent {
        // toList() hands the viewer a List whatever collection the config stores. The start index
        // is passed on unchanged.
        return DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photoUris = config.photos.toList(),
            initialPhotoIndex = config.startPhotoIndex,
            onBack = { route ->
                when (route) {
                    is PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun printQueueRootComponent(
        config: Config.PrintPriceTag,
        componentContext: ComponentContext,
    ): DefaultPrintPriceTagRootComponent {
        // Only priceTags is copied into fresh params for the print flow's first screen.
        return DefaultPrintPriceTagRootComponent(
            componentContext = componentContext,
            initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(
                params = PrintPriceTagParams(
                    priceTags = config.params.priceTags,
                )
            ),
            onFinished = { _ ->
                navigation.pop()
            },
            onBackPressed = {
                navigation.pop()
            }
        )
    }

    private fun profileSettingsComponent(config: Config.ProfileSettings, componentContext: ComponentContext): UnaMigrationDefaultSettingsRootComponent {
        return UnaMigrationDefaultSettingsRootComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            }
        )
    }

    /**
     * Maps each process the user picks to a destination. Most open the task manager at a matching
     * route. The basket and inner marking get their own screens, and the equipment registry goes
     * to services and powers.
     */
    private fun processesComponent(componentContext: ComponentContext): UnaMigrationDefaultAllProcessesComponent {
        return UnaMigrationDefaultAllProcessesComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    UnaMigrationAllProcessesComponent.Route.Back -> onBackClicked()

                    UnaMigrationAllProcessesComponent.Route.PlanogramList -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.ProcessesPlanogram)
                    }

                    UnaMigrationAllProcessesComponent.Route.PriceTagsVerification -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.PriceTagsVerification)
                    }

                    UnaMigrationAllProcessesComponent.Route.PromoCalendar -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.PromoCalendar)
                    }

                    UnaMigrationAllProcessesComponent.Route.BasketProducts -> {
                        rootNavigation.navigateToBasketProducts()
                    }

                    // The write-off process opens the task manager's WriteOff route.
                    UnaMigrationAllProcessesComponent.Route.WriteOffGk -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.WriteOff)
                    }

                    UnaMigrationAllProcessesComponent.Route.Markdown -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Markdown)
                    }

                    UnaMigrationAllProcessesComponent.Route.CheckExpirationDates -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.ExpirationDates)
                    }

                    UnaMigrationAllProcessesComponent.Route.Manufacture -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Manufacture)
                    }

                    UnaMigrationAllProcessesComponent.Route.ShopEquipmentRegistry -> {
                        rootNavigation.navigateToServicesAndPowers(SapRoute.EquipmentList)
                    }

                    // Post products opens the task manager's Layout route, not a separate screen.
                    UnaMigrationAllProcessesComponent.Route.PostProducts -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Layout)
                    }

                    UnaMigrationAllProcessesComponent.Route.Acceptance -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Acceptance)
                    }

                    UnaMigrationAllProcessesComponent.Route.InnerMarking -> {
                        rootNavigation.navigateToInnerMarking()
                    }

                    UnaMigrationAllProcessesComponent.Route.MarkdownIndigo -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.MarkdownIndigo)
                    }

                    UnaMigrationAllProcessesComponent.Route.MarkingCheck -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.MarkingCheck)
                    }

                    // Acts disagreements maps to the ActsDisagreement route.
                    UnaMigrationAllProcessesComponent.Route.ActsDisagreements -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.ActsDisagreement)
                    }

                    // Seal control reuses the Sealing route with isControl set, not a separate
                    // route.
                    UnaMigrationAllProcessesComponent.Route.SealControl -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Sealing(isControl = true))
                    }
                }
            }
        )
    }

    private fun innerMarking(componentContext: ComponentContext): DefaultInnerMarkingRootComponent {
        return DefaultInnerMarkingRootComponent(
            componentContext = componentContext,
            onBack = {
                onBackClicked()
            }
        )
    }

    private fun fivePostRootComponent(componentContext: ComponentContext): FivePostRootComponent {
        return FivePostRootComponent(
            componentContext = componentContext,
            onBack = {
                fivePostRootComponentBack(this)
            }
        )
    }
}
