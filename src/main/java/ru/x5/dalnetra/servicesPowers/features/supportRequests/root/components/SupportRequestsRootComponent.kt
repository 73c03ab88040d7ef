/*
 * Declares the navigation contract for the support-requests feature: a stack of full-screen
 * children and at most one bottom-sheet child, each exposed as an observable Decompose value, plus
 * a back action. Every variant of the two sealed classes wraps the component that drives one
 * screen or sheet. The file also holds PDF and image extension and MIME-type constants for telling
 * attachment kinds apart.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.servicesPowers.features.exploitation.presentation.root.ExploRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.SupportRequestsChooserComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet.AddAttachmentComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.EnterPhoneNumberComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.EmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.SupportObserversSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.SupportRequestsDetailsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent

interface SupportRequestsRootComponent: BackHandlerOwner {

    /**
     * The configuration type is star-projected, so callers see only the resulting children; the
     * active screen is the top of the stack and earlier entries form the back stack.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * A ChildSlot holds zero or one child, so only one bottom sheet can be open at a time; a null
     * child means no sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    fun onBackClicked()

    /**
     * Most variants are plain classes and compare by identity, while TakePhoto is a data class and
     * compares equal whenever the wrapped components are equal.
     */
    sealed class Child {
        class SupportRequestList(val component: SupportRequestsListComponent) : Child()
        class SupportRequestDetail(val component: SupportRequestsDetailsComponent) : Child()
        class SupportRequestComments(val component: SupportRequestsCommentsComponent) : Child()
        class SupportRequestCreation(val component: SupportRequestsCreationComponent) : Child()
        class SupportRequestReturnToWork(val component: SupportRequestsComplaintComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        data class TakePhoto(val component: TakePhotoRootComponent) : Child()
        class PdfViewer(val component: PdfViewerComponent) : Child()
        class Exploitation(val component: ExploRootComponent) : Child()
        class PrintAct(val component: PrintAttachmentsComponent) : Child()
    }

    /**
     * All sheet variants are data classes, so two instances are equal exactly when their wrapped
     * components are equal.
     */
    sealed class BottomSheetChild {
        data class EmployeeSearch(val component: EmployeeIdSearchComponent) : BottomSheetChild()
        data class ObserversSearch(val component: SupportObserversSearchComponent) : BottomSheetChild()
        data class AddAttachment(val component: AddAttachmentComponent) : BottomSheetChild()
        data class RequestsCatalog(val component: SupportRequestsCatalogComponent) : BottomSheetChild()
        data class RequestsTypeChooser(val component: SupportRequestsChooserComponent) : BottomSheetChild()
        data class EnterPhoneNumber(val component: EnterPhoneNumberComponent) : BottomSheetChild()
    }
}

/**
 * Private, so these two constants are visible only inside this file.
 */
private const val PDF_EXTENSION = "pdf"
private const val PDF_MIME_TYPE = "application/pdf"

/**
 * Set membership compares exact strings, so "image/JPEG" or a value with parameters such as
 * "image/png; q=1" is not found; both "jpeg" and "jpg" spellings are listed.
 */
internal val IMAGE_MIME_TYPES = setOf(
    "image/png",
    "image/jpeg",
    "image/jpg",
)

/**
 * Extensions are lowercase and carry no leading dot, so a lookup with ".png" or "PNG" misses
 * unless the caller normalizes it first.
 */
internal val IMAGE_EXTENSIONS = setOf(
    "png",
    "jpeg",
    "jpg",
)
