package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.DefaultSupportRequestsCommentsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.DefaultSupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.DefaultSupportRequestsDetailsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.SupportRequestsDetailsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.DefaultSupportRequestsComplaintComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent

// Creates the child components for support request creation, details, comments and
// return-to-work, and routes their navigation events to the bottom sheet or the stack.
class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    /**
     * Full screens (take photo, gallery, comments, return to work, print act) are pushed on this
     * stack, and pop returns to the screen beneath.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * A slot holds at most one bottom sheet, so each activate below replaces whatever sheet is
     * open.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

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
                                TakePhotoParams(onlyPhoto = true),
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
                                TakePhotoParams(onlyPhoto = true),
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
                                TakePhotoParams(onlyPhoto = true),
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
}
