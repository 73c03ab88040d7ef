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
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.DefaultSupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.DefaultSupportRequestsChooserComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.SupportRequestsChooserComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.RequestType
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet.AddAttachmentComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet.DefaultAddAttachmentComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.DefaultEnterPhoneNumberComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.EnterPhoneNumberComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.DefaultEmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.EmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.DefaultSupportObserversSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.SupportObserversSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.DefaultSupportRequestsListComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.DefaultSupportRequestsCommentsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.DefaultSupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.DefaultSupportRequestsDetailsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.SupportRequestsDetailsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.DefaultSupportRequestsComplaintComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import kotlinx.serialization.Transient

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
        navigation.pop { isSuccess ->
            // Nothing was popped: the stack is at its root, so leave the feature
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
                        catalogLevels = config.catalogLevels,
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
                attachmentId = 0,
                params = UiPrintAttachmentScreenParameters(
                    attachmentId = 0,
                    fileName = config.fileName,
                    path = config.filePath,
                    url = "",
                    mimeType = config.mimeType,
                    type = AttachmentType.PDF,
                ),
                onRoute = { route ->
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

    /**
     * Every result route dismisses the sheet first and does its follow-up work inside the dismiss
     * callback. That work runs only once the slot is empty, so a new sheet or a screen push never
     * overlaps the closing one.
     */
    private fun bottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): SupportRequestsRootComponent.BottomSheetChild = when (config) {
        is BottomSheetConfig.RequestsTypeChooser ->
            SupportRequestsRootComponent.BottomSheetChild.RequestsTypeChooser(
                DefaultSupportRequestsChooserComponent(
                    componentContext = componentContext,
                    onRoute = { route ->
                        when (route) {
                            // Back only closes the chooser. Nothing is opened or pushed.
                            SupportRequestsChooserComponent.Route.Back ->
                                bottomSheetNavigation.dismiss()

                            // The chooser sheet is closed first, the next sheet opens once it is gone
                            is SupportRequestsChooserComponent.Route.Result ->
                                when (val requestType = route.requestType) {
                                    // Exploitation opens the Expl catalog from its root, with no
                                    // theme and no levels.
                                    RequestType.Exploitation -> bottomSheetNavigation.dismiss {
                                        bottomSheetNavigation.activate(
                                            BottomSheetConfig.RequestsCatalog(
                                                initialTheme = null,
                                                initialCatalogLevels = emptyList(),
                                                backend = SupportRequestsBackend.Expl,
                                            )
                                        )
                                    }

                                    is RequestType.Catalog ->
                                        bottomSheetNavigation.dismiss {
                                            // The SAP catalog opens on the chosen catalog level.
                                            bottomSheetNavigation.activate(
                                                BottomSheetConfig.RequestsCatalog(
                                                    initialTheme = null,
                                                    initialCatalogLevels = listOf(requestType.catalog),
                                                    backend = SupportRequestsBackend.Sap,
                                                )
                                            )
                                        }
                                }
                        }
                    }
                )
            )

        is BottomSheetConfig.RequestsCatalog ->
            SupportRequestsRootComponent.BottomSheetChild.RequestsCatalog(
                DefaultSupportRequestsCatalogComponent(
                    componentContext = componentContext,
                    initialTheme = config.initialTheme,
                    initialCatalogLevels = config.initialCatalogLevels,
                    onRoute = { route ->
                        when (route) {
                            // Back closes the catalog without starting a request.
                            SupportRequestsCatalogComponent.Route.Back ->
                                bottomSheetNavigation.dismiss()

                            is SupportRequestsCatalogComponent.Route.Result ->
                                bottomSheetNavigation.dismiss {
                                    if (config.backend == SupportRequestsBackend.Expl) {
                                        // An Expl theme opens the exploitation ticket creation.
                                        navigation.pushNew(Config.ExploitationCreation(route.theme, route.catalogLevels))
                                    } else {
                                        // The chosen theme goes to the screen on top: the list
                                        // opens a new request with it, the creation screen
                                        // switches to it. On any other screen it is dropped.
                                        when (val active = stack.value.active.instance) {
                                            is SupportRequestsRootComponent.Child.SupportRequestList ->
                                                active.component.postIntent(
                                                    SupportRequestsListComponent.Intent.SupportRequestsCatalogResult(route.theme, route.catalogLevels)
                                                )
                                            is SupportRequestsRootComponent.Child.SupportRequestCreation ->
                                                active.component.postIntent(
                                                    SupportRequestsCreationComponent.Intent.CatalogChanged(route.theme, route.catalogLevels)
                                                )
                                            else -> Unit
                                        }
                                    }
                                }

                        }
                    },
                    backend = config.backend
                )
            )

        is BottomSheetConfig.SupportEmployeeSearch ->
            SupportRequestsRootComponent.BottomSheetChild.EmployeeSearch(
                DefaultEmployeeIdSearchComponent(
                    componentContext = componentContext,
                    initialFieldId = config.fieldId,
                    initialCurrentIdAndFullName = config.value,
                    onRoute = { route ->
                        when (route) {
                            // The selection is handed over only if the creation screen is on top
                            // of the stack. On any other screen the safe cast yields null and the
                            // result is dropped.
                            EmployeeIdSearchComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is EmployeeIdSearchComponent.Route.Result ->
                                bottomSheetNavigation.dismiss {
                                    (stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
                                        ?.component
                                        ?.postIntent(
                                            SupportRequestsCreationComponent.Intent.EmployeeSearchResult(
                                                fieldId = route.fieldId,
                                                idAndFullName = route.idAndFullName,
                                            )
                                        )
                                }
                        }
                    }
                )
            )

        is BottomSheetConfig.SupportObserversSearch ->
            SupportRequestsRootComponent.BottomSheetChild.ObserversSearch(
                DefaultSupportObserversSearchComponent(
                    componentContext = componentContext,
                    initialSelectedObservers = config.selectedObservers,
                    onRoute = { route ->
                        when (route) {
                            // Same rule as the employee search: the chosen observers reach only an
                            // active creation screen and are dropped otherwise.
                            SupportObserversSearchComponent.Route.Back ->
                                bottomSheetNavigation.dismiss()

                            is SupportObserversSearchComponent.Route.Result ->
                                bottomSheetNavigation.dismiss {
                                    (stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
                                        ?.component
                                        ?.postIntent(SupportRequestsCreationComponent.Intent.ObserversSearchResult(route.selectedObservers))
                                }
                        }
                    }
                )
            )

        is BottomSheetConfig.EnterPhoneNumber ->
            SupportRequestsRootComponent.BottomSheetChild.EnterPhoneNumber(
                DefaultEnterPhoneNumberComponent(
                    componentContext = componentContext,
                    initialTitle = config.title,
                    initialPhoneNumber = config.currentPhoneNumber,
                    onRoute = { route ->
                        when (route) {
                            // The entered number is forwarded only when the creation screen is
                            // active, after the sheet has closed.
                            EnterPhoneNumberComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is EnterPhoneNumberComponent.Route.Result -> bottomSheetNavigation.dismiss {
                                (stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
                                    ?.component
                                    ?.postIntent(SupportRequestsCreationComponent.Intent.InitiatorAdditionalPhoneNumberChanged(route.phoneNumber))
                            }
                        }
                    }
                )
            )

        is BottomSheetConfig.AddAttachment -> SupportRequestsRootComponent.BottomSheetChild.AddAttachment(
            DefaultAddAttachmentComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    // Only set when the comments screen is the active one
                    val component = stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestComments
                    when (route) {
                        AddAttachmentComponent.Route.Back -> bottomSheetNavigation.dismiss()
                        AddAttachmentComponent.Route.ResultFile -> bottomSheetNavigation.dismiss { }

                        // The photo is added only when the comments screen is on top. Otherwise
                        // `component` is null and nothing happens after the sheet closes.
                        AddAttachmentComponent.Route.ResultPhoto -> bottomSheetNavigation.dismiss {
                            component?.component?.postIntent(SupportRequestsCommentsComponent.Intent.AddNewPhotoClicked)
                        }
                    }
                },
            )
        )

    }

    /**
     * Builds the list screen and maps its routes to stack pushes, the chooser sheet, or leaving
     * the flow.
     */
    private fun supportRequestListComponent(componentContext: ComponentContext): SupportRequestsListComponent =
        DefaultSupportRequestsListComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    SupportRequestsListComponent.Route.Back -> onBackClicked()
                    SupportRequestsListComponent.Route.OpenCreateSupportRequestBottomSheet -> {
                        // Opens the type chooser. Its result leads to the catalog sheet and then
                        // to the creation screen.
                        bottomSheetNavigation.activate(BottomSheetConfig.RequestsTypeChooser)
                    }

                    is SupportRequestsListComponent.Route.SupportRequestsCreation -> {
                        // Decompose's pushNew does nothing if an equal config is already on top,
                        // so a repeated tap does not stack duplicate creation screens.
                        navigation.pushNew(
                            Config.SupportRequestCreation.Route(
                                theme = route.theme,
                                catalogLevels = route.catalogLevels
                            )
                        )
                    }

                    is SupportRequestsListComponent.Route.OpenSupportRequestDetailed -> {
                        // The same duplicate check applies here: details for the request already
                        // on top are not pushed again.
                        navigation.pushNew(
                            Config.SupportRequestDetail(
                                supportRequestId = route.supportRequestId,
                                backend = if (route.source == SupportRequestSource.Expl) {
                                    // Only the Expl source maps to the Expl backend. Every other
                                    // source value falls through to Sap.
                                    SupportRequestsBackend.Expl
                                } else {
                                    SupportRequestsBackend.Sap
                                },
                            )
                        )
                    }
                }
            }
        )

    /**
     * Builds the creation screen. Attachments are opened in place, pickers open as bottom sheets,
     * and camera and gallery are pushed as full screens.
     */
    private fun supportRequestCreationComponent(
        componentContext: ComponentContext,
        initialData: SupportRequestsCreationComponent.InitialData,
    ): SupportRequestsCreationComponent {
        return DefaultSupportRequestsCreationComponent(
            componentContext,
            initialData,
            { route ->
                when (route) {
                    SupportRequestsCreationComponent.Route.Back -> {
                        // Back in every child goes through onBackClicked, so back handling is
                        // decided in one place for all screens.
                        onBackClicked()
                    }

                    is SupportRequestsCreationComponent.Route.OpenAttachment -> {
                        openAttachment(path = route.path, mimeType = route.mimeType)
                    }

                    is SupportRequestsCreationComponent.Route.CatalogLevel -> {
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.RequestsCatalog(route.theme, route.catalogLevels)
                        )
                    }

                    is SupportRequestsCreationComponent.Route.EmployeeSearch -> {
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.SupportEmployeeSearch(
                                route.fieldId,
                                route.value
                            )
                        )
                    }

                    is SupportRequestsCreationComponent.Route.SelectInventoryNumber -> {
                    }

                    is SupportRequestsCreationComponent.Route.ObserversSearch -> {
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.SupportObserversSearch(
                                route.selectedObservers
                            )
                        )
                    }

                    is SupportRequestsCreationComponent.Route.EnterPhoneNumber -> {
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.EnterPhoneNumber(
                                route.title,
                                route.currentPhoneNumber
                            )
                        )
                    }

                    SupportRequestsCreationComponent.Route.ChooseFile -> {
                    }

                    SupportRequestsCreationComponent.Route.TakePhoto -> {
                        // Photos are handed over in the pop completion callback. They reach the
                        // screen beneath only after the take-photo screen has left the stack and
                        // that screen is active again.
                        navigation.pushNew(
                            Config.TakePhoto(
                                TakePhotoParams(),
                                { photos ->
                                    navigation.pop {
                                        attachPhotos(photos)
                                    }
                                }
                            )
                        )
                    }

                    is SupportRequestsCreationComponent.Route.Gallery -> {
                        navigation.pushNew(
                            Config.Gallery(
                                route.photos,
                                route.photoIndex
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Builds the details screen. Backend decides which of the ReturnToWork and PrintAct routes
     * have any effect, and it is also passed on to comments.
     */
    private fun supportRequestDetailComponent(
        componentContext: ComponentContext,
        supportRequestId: Long,
        backend: SupportRequestsBackend,
    ): SupportRequestsDetailsComponent {
        return DefaultSupportRequestsDetailsComponent(
            componentContext,
            supportRequestId,
            { route ->
                when (route) {
                    SupportRequestsDetailsComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is SupportRequestsDetailsComponent.Route.OpenAttachment -> {
                        openAttachment(path = route.path, mimeType = route.mimeType)
                    }

                    is SupportRequestsDetailsComponent.Route.OpenComments -> {
                        // The details screen's backend goes into the comments config, so comments
                        // for a request use the same backend as the request itself.
                        navigation.pushNew(
                            Config.SupportRequestComments(
                                route.supportRequestId,
                                route.canCreateComments,
                                backend,
                            )
                        )
                    }

                    is SupportRequestsDetailsComponent.Route.ReturnToWork -> {
                        // Return to work is pushed only for backends other than Expl. For Expl
                        // this route does nothing.
                        if (backend != SupportRequestsBackend.Expl) {
                            navigation.pushNew(
                                Config.SupportRequestReturnToWork(route.supportRequestId)
                            )
                        }
                    }

                    is SupportRequestsDetailsComponent.Route.PrintAct -> {
                        // The reverse of return to work: only the Expl backend opens the print
                        // act, and other backends ignore this route.
                        if (backend == SupportRequestsBackend.Expl) {
                            navigation.pushNew(
                                Config.PrintAct(
                                    route.filePath,
                                    route.fileName,
                                    route.mimeType
                                )
                            )
                        }
                    }
                }
            },
            backend
        )
    }

    /**
     * Callers that leave out backend get Sap.
     */
    private fun supportRequestCommentsComponent(
        componentContext: ComponentContext,
        supportRequestId: Long,
        canCreateComments: Boolean,
        backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
    ): SupportRequestsCommentsComponent {
        return DefaultSupportRequestsCommentsComponent(
            componentContext,
            supportRequestId,
            canCreateComments,
            { route ->
                when (route) {
                    is SupportRequestsCommentsComponent.Route.Back -> onBackClicked()
                    SupportRequestsCommentsComponent.Route.OpenAddAttachmentBottomSheet -> {
                        // The add-attachment sheet takes no arguments and replaces any sheet
                        // already shown.
                        bottomSheetNavigation.activate(BottomSheetConfig.AddAttachment)
                    }

                    is SupportRequestsCommentsComponent.Route.OpenFile -> {
                        openAttachment(route.path, route.mimeType)
                    }

                    SupportRequestsCommentsComponent.Route.ChooseFile -> {
                    }

                    SupportRequestsCommentsComponent.Route.TakePhoto -> {
                        // As in creation, the photos are delivered only after the take-photo
                        // screen has been popped.
                        navigation.pushNew(
                            Config.TakePhoto(
                                TakePhotoParams(),
                                { photos ->
                                    navigation.pop {
                                        attachPhotos(photos)
                                    }
                                }
                            )
                        )
                    }

                    is SupportRequestsCommentsComponent.Route.Gallery -> {
                        // The comments route carries no index, so the gallery always opens on the
                        // first photo.
                        navigation.pushNew(
                            Config.Gallery(
                                route.photos,
                                0
                            )
                        )
                    }
                }
            },
            backend
        )
    }

    private fun supportRequestReturnToWork(
        componentContext: ComponentContext,
        supportRequestId: Long,
    ): SupportRequestsComplaintComponent {
        return DefaultSupportRequestsComplaintComponent(
            componentContext,
            supportRequestId,
            { route ->
                when (route) {
                    SupportRequestsComplaintComponent.Route.Back -> onBackClicked()
                    SupportRequestsComplaintComponent.Route.Complete -> {
                        // Complete pops this screen directly instead of going through
                        // onBackClicked. That returns to the details screen that pushed it.
                        navigation.pop()
                    }

                    SupportRequestsComplaintComponent.Route.TakePhoto -> {
                        // The photos reach the complaint screen only once the take-photo screen
                        // has been popped.
                        navigation.pushNew(
                            Config.TakePhoto(
                                TakePhotoParams(),
                                { photos ->
                                    navigation.pop {
                                        attachPhotos(photos)
                                    }
                                }
                            )
                        )
                    }

                    is SupportRequestsComplaintComponent.Route.Gallery -> {
                        navigation.pushNew(
                            Config.Gallery(
                                route.photos,
                                route.photoIndex
                            )
                        )
                    }

                    is SupportRequestsComplaintComponent.Route.File -> {
                        openAttachment(route.path, "pdf")
                    }
                }
            }
        )
    }

    // PDFs open in the PDF viewer, images in the gallery; other types are ignored.
    private fun openAttachment(path: String, mimeType: String?) {
        // A null MIME type becomes an empty string, so the checks below fall back to the file
        // extension. Lowercasing makes "Application/PDF" match.
        val normalizedMimeType = mimeType.orEmpty().lowercase()
        // A path with no dot gives an empty extension, which matches neither list; "Scan.PDF"
        // gives "pdf".
        val extension = path.substringAfterLast(".", "").lowercase()
        // The PDF check runs first, so a file with a ".pdf" extension opens as a PDF even if its
        // MIME type says image.
        val isPdf = normalizedMimeType == "application/pdf" ||
            normalizedMimeType == "pdf" ||
            extension == "pdf"
        if (isPdf) {
            // pushNew does not push again when the same config is already on top, so repeated taps
            // open one viewer.
            navigation.pushNew(
                Config.PdfViewer(
                    uri = path,
                    title = FileUtils.getFileName(path),
                )
            )
            // Returning here stops a PDF from also being pushed to the gallery.
            return
        }

        val isImage = normalizedMimeType.startsWith("image/") ||
            normalizedMimeType in IMAGE_MIME_TYPES ||
            extension in IMAGE_EXTENSIONS
        if (isImage) {
            // The gallery gets exactly one path, so index 0 is always in range.
            navigation.pushNew(Config.Gallery(photos = listOf(path), photoIndex = 0))
        }
    }

    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext,
    ): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.photos,
            index = config.photoIndex,
            onRoute = { route ->
                when (route) {
                    PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun photoComponent(
        config: Config.TakePhoto,
        componentContext: ComponentContext,
    ): DefaultTakePhotoRootComponent {
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = config.params,
            onRoute = { route ->
                when (route) {
                    // BackWithResult only passes the photos to config.onResult; this handler does
                    // not pop the screen.
                    TakePhotoRootComponent.Route.Back -> onBackClicked()
                    is TakePhotoRootComponent.Route.BackWithResult -> config.onResult(route.photos)
                }
            }
        )
    }

    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String,
    ): DefaultPdfViewerComponent {
        return DefaultPdfViewerComponent(
            componentContext = componentContext,
            uri = uri,
            title = title,
            onRoute = { route ->
                when (route) {
                    PdfViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    // Hands photos taken after a pop to the screen that is active again: creation, comments or
    // return to work. An empty list posts nothing, and any other screen gets nothing.
    private fun attachPhotos(photos: List<String>) {
        if (photos.isEmpty()) return
        when (val child = stack.value.active.instance) {
            is SupportRequestsRootComponent.Child.SupportRequestCreation ->
                child.component.postIntent(SupportRequestsCreationComponent.Intent.AddedPhotos(photos.toList()))
            is SupportRequestsRootComponent.Child.SupportRequestComments ->
                child.component.postIntent(SupportRequestsCommentsComponent.Intent.AddedPhotos(photos.toList()))
            is SupportRequestsRootComponent.Child.SupportRequestReturnToWork ->
                child.component.postIntent(SupportRequestsComplaintComponent.Intent.PhotoAdd(photos.toList()))
            else -> Unit
        }
    }

    @Serializable
    private sealed interface Config {

        @Serializable
        data object Exploitation : Config

        /**
         * Both fields are kept in saved navigation state, so their types must also be
         * serializable.
         */
        @Serializable
        data class ExploitationCreation(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>
        ) : Config
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        @Serializable
        data class PdfViewer(val uri: String, val title: String) : Config

        /**
         * All fields are plain strings so this config stays serializable.
         */
        @Serializable
        data class PrintAct(val filePath: String, val fileName: String, val mimeType: String) : Config

        /**
         * A missing backend, whether omitted by a caller or absent from decoded data, becomes Sap.
         */
        @Serializable
        data class SupportRequestComments(
            val supportRequestId: Long,
            val canCreateComments: Boolean,
            val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
        ) : Config

        @Serializable
        data object SupportRequestList : Config

        /**
         * Without a backend, the detail screen uses SupportRequestsBackend.Sap, including when
         * decoded saved state lacks that field.
         */
        @Serializable
        data class SupportRequestDetail(
            val supportRequestId: Long,
            val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
        ) : Config

        @Serializable
        sealed interface SupportRequestCreation : Config {

            @Serializable
            data class Deeplink(val themeId: Int) : SupportRequestCreation

            /**
             * The theme and catalog levels live in the config, so they are restored along with the
             * creation screen.
             */
            @Serializable
            data class Route(
                val theme: UiSupportRequestsCatalogTheme,
                val catalogLevels: List<UiSupportRequestsCatalogLevel>,
            ) : SupportRequestCreation
        }

        @Serializable
        data class SupportRequestReturnToWork(
            val supportRequestId: Long
        ) : Config

        /**
         * Data class equality includes onResult, so equal params with different lambdas make
         * unequal configs.
         */
        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            // Callbacks cannot be serialized; a restored config gets a no-op callback.
            @Transient
            val onResult: (List<String>) -> Unit = {}
        ) : Config
    }

    @Serializable
    private sealed interface BottomSheetConfig {
        @Serializable
        data object AddAttachment : BottomSheetConfig

        @Serializable
        data class EnterPhoneNumber(
            val title: String,
            val currentPhoneNumber: String?
        ) : BottomSheetConfig

        /**
         * Every field is kept in the saved navigation state, so each one must stay serializable;
         * backend falls back to Sap when a caller leaves it out.
         */
        @Serializable
        data class RequestsCatalog(
            val initialTheme: UiSupportRequestsCatalogTheme?,
            val initialCatalogLevels: List<UiSupportRequestsCatalogLevel>,
            val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
        ) : BottomSheetConfig

        /**
         * A data object has no arguments, so every time the chooser opens it uses the same, equal
         * configuration.
         */
        @Serializable
        data object RequestsTypeChooser : BottomSheetConfig

        @Serializable
        data class SupportEmployeeSearch(
            val fieldId: Int,
            val value: String?,
        ) : BottomSheetConfig

        /**
         * The selection is stored inside the config, so a restored sheet reopens with the same
         * observers.
         */
        @Serializable
        data class SupportObserversSearch(
            val selectedObservers: List<UiSupportRequestObserver>
        ) : BottomSheetConfig
    }
}
