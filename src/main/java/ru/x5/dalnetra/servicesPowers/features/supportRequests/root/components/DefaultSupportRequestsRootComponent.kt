package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.deeplink.routes.SupportRequestsDeeplinkRoute
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.servicesPowers.features.exploitation.presentation.root.DefaultExploRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent

/**
 * Root of the support requests feature. It holds a screen stack plus a single bottom sheet slot,
 * and it calls onBack once back is pressed on the last remaining screen.
 */
internal class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
    deeplink: SupportRequestsDeeplinkRoute?,
    private val onBack: () -> Unit,
    initialDestination: SapRoute.SupportRequests.InitialDestination = SapRoute.SupportRequests.InitialDestination.List,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    override fun onBackClicked() {
        // pop never removes the last entry. At the root both stacks have the same size.
        navigation.pop { newStack, oldStack ->
            // Nothing was popped: the stack is at its root, so leave the feature
            val isSuccess = newStack.size < oldStack.size
            if (!isSuccess) {
                onBack()
            }
        }
    }

    private fun getInitialStack(
        deeplink: SupportRequestsDeeplinkRoute?,
        initialDestination: SapRoute.SupportRequests.InitialDestination,
    ): List<Config> {
        // A deeplink, when given, wins over initialDestination, which is then ignored.
        return if (deeplink == null) {
            toInitialStack(initialDestination)
        } else {
            // Every non-list start keeps SupportRequestList underneath. For example, a creation
            // deeplink builds [List, Creation(themeId)], so the first back shows the list and the
            // second calls onBack.
            when (deeplink) {
                is SupportRequestsDeeplinkRoute.SupportRequests -> listOf(Config.SupportRequestList)
                is SupportRequestsDeeplinkRoute.SupportRequestCreation -> listOf(
                    Config.SupportRequestList,
                    Config.SupportRequestCreation.Deeplink(themeId = deeplink.themeId),
                )
            }
        }
    }

    /**
     * Configs are persisted with Config.serializer(), so route data is copied field by field into
     * Ui catalog models before it goes into a config.
     */
    private fun toInitialStack(initialDestination: SapRoute.SupportRequests.InitialDestination) =
        when (initialDestination) {
            is SapRoute.SupportRequests.InitialDestination.Creation -> listOf(
                Config.SupportRequestList,
                Config.SupportRequestCreation.Route(
                    theme = UiSupportRequestsCatalogTheme(
                        id = initialDestination.theme.id,
                        name = initialDestination.theme.name,
                        mrmAdminParentId = initialDestination.theme.mrmAdminParentId,
                    ),
                    catalogLevels = initialDestination.catalogLevels.map {
                        // Keeps the order of catalogLevels. An empty list gives a creation screen
                        // with no levels.
                        UiSupportRequestsCatalogLevel(
                            id = it.id,
                            parentId = it.parentId,
                            name = it.name,
                            hasChild = it.hasChild,
                            blockedText = it.blockedText,
                        )
                    },
                ),
            )

            is SapRoute.SupportRequests.InitialDestination.Details -> listOf(
                Config.SupportRequestList,
                Config.SupportRequestDetail(
                    supportRequestId = initialDestination.supportRequestId,
                ),
            )

            SapRoute.SupportRequests.InitialDestination.List -> listOf(Config.SupportRequestList)
        }

    /**
     * Kotlin initializes properties in declaration order, so this has to stay above the stack that
     * reads it. Otherwise childStack would receive a null source.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton, system back pops while more than one entry is on the stack. At the
     * root it is left unhandled here, so leaving the feature comes from onBackClicked.
     */
    override val stack: Value<ChildStack<*, SupportRequestsRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialStack = { getInitialStack(deeplink = deeplink, initialDestination = initialDestination) },
            childFactory = ::child,
            handleBackButton = true,
        )

    /**
     * Called for each config on the stack, including ones restored from saved state. It must build
     * a child from the config alone.
     */
    private fun child(config: Config, componentContext: ComponentContext) = when (config) {
        is Config.SupportRequestCreation.Deeplink -> {
            SupportRequestsRootComponent.Child.SupportRequestCreation(
                component = supportRequestCreationComponent(
                    componentContext = componentContext,
                    initialData = SupportRequestsCreationComponent.InitialData.Deeplink(
                        themeId = config.themeId,
                    )
                )
            )
        }

        is Config.SupportRequestCreation.Route -> {
            SupportRequestsRootComponent.Child.SupportRequestCreation(
                component = supportRequestCreationComponent(
                    componentContext = componentContext,
                    initialData = SupportRequestsCreationComponent.InitialData.Catalog(
                        theme = config.theme,
                        catalogLevel = config.catalogLevels,
                    ),
                )
            )
        }

        is Config.SupportRequestComments -> SupportRequestsRootComponent.Child.SupportRequestComments(
            component = supportRequestCommentsComponent(
                componentContext = componentContext,
                supportRequestId = config.supportRequestId,
                canCreateComments = config.canCreateComments,
                backend = config.backend,
            )
        )

        is Config.SupportRequestList -> SupportRequestsRootComponent.Child.SupportRequestList(
            component = supportRequestListComponent(componentContext = componentContext)
        )

        is Config.SupportRequestDetail -> SupportRequestsRootComponent.Child.SupportRequestDetail(
            component = supportRequestDetailComponent(
                componentContext = componentContext,
                supportRequestId = config.supportRequestId,
                backend = config.backend,
            )
        )

        is Config.SupportRequestReturnToWork -> SupportRequestsRootComponent.Child.SupportRequestReturnToWork(
            component = supportRequestReturnToWork(
                componentContext = componentContext,
                supportRequestId = config.supportRequestId,
            )
        )

        is Config.Gallery -> SupportRequestsRootComponent.Child.Gallery(
            component = galleryComponent(
                config = config,
                componentContext = componentContext,
            )
        )

        is Config.TakePhoto -> SupportRequestsRootComponent.Child.TakePhoto(
            component = photoComponent(
                config = config,
                componentContext = componentContext,
            )
        )

        is Config.PdfViewer -> {
            SupportRequestsRootComponent.Child.PdfViewer(
                component = pdfViewerComponent(
                    componentContext = componentContext,
                    uri = config.uri,
                    title = config.title,
                )
            )
        }

        is Config.PrintAct -> SupportRequestsRootComponent.Child.PrintAct(
            component = DefaultPrintAttachmentsComponent(
                componentContext = componentContext,
                0,
                parameters = UiPrintAttachmentScreenParameters(
                    requestId = 0,
                    fileName = config.fileName,
                    uri = config.filePath,
                    formId = "",
                    mimeType = config.mimeType,
                    type = AttachmentType.PDF,
                ),
                output = { route ->
                    when (route) {
                        // Both outcomes just close the print screen. Nothing from BackWithResult
                        // is passed on.
                        PrintAttachmentsComponent.Route.Back -> navigation.pop()
                        is PrintAttachmentsComponent.Route.BackWithResult -> navigation.pop()
                    }
                }
            )
        )

        // Exploitation and ExploitationCreation give the same child type. Only the latter carries
        // theme and catalog levels. onPop removes this entry and returns to the screen below.
        Config.Exploitation -> SupportRequestsRootComponent.Child.Exploitation(
            component = DefaultExploRootComponent(
                componentContext = componentContext,
                onPop = {
                    navigation.pop()
                }
            )
        )

        is Config.ExploitationCreation -> SupportRequestsRootComponent.Child.Exploitation(
            component = DefaultExploRootComponent(
                componentContext = componentContext,
                onPop = {
                    navigation.pop()
                },
                supportThemeData = config.theme,
                catalogLevels = config.catalogLevels,
            )
        )
    }

    /**
     * Like navigation, this must be declared before the slot that reads it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Stack and slot share one ComponentContext, so this key must stay distinct from every other
     * child key here, or their saved states collide.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, SupportRequestsRootComponent.BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "bottomSheetSlot",
            handleBackButton = true,
            childFactory = ::bottomSheetChild
        )

}
