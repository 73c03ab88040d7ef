/*
 * Shows the support-requests root screen: a Decompose child stack, where each screen type gets its
 * own composable, plus at most one bottom sheet taken from a slot.
 * SupportRequestsRootComponentContent calls RenderChildStack and passes in the default list
 * rendering, so another caller can use the same stack and sheets with a different list screen.
 * Stack changes are animated by a back-gesture animation bound to the component's backHandler and
 * onBackClicked. When no gesture is in progress, it falls back to the platform's default stack
 * animator. The bottom sheet slot is read with subscribeAsState, so opening, closing or swapping a
 * sheet recomposes only from that state. The sheet is emitted after Children, in the same
 * composition, whichever stack screen is active.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content as PrintAttachmentComponentContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootComponentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.servicesPowers.features.exploitation.presentation.root.Content as ExploRootComponentContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.Content as SupportRequestsCatalogBottomSheetContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.Content as SupportRequestsChooserBottomSheetContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.Content as SupportRequestsCommentsContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet.Content as AddAttachmentBottomSheet
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.Content as SupportRequestsCreationContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.Content as EnterPhoneNumberBottomSheet
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.Content as EmployeeIdSearchBottomSheetContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.Content as SupportObserversSearchBottomSheetContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.Content as SupportRequestsDetailsContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.Content as SupportRequestsComplaintContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent.BottomSheetChild
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent.Child
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListContent

/**
 * Composable контента корневого компонента
 */
@Composable
fun SupportRequestsRootComponentContent(
    component: SupportRequestsRootComponent,
    modifier: Modifier = Modifier,
) {
    // The list gets a fresh Modifier instead of the caller's one. The caller's modifier, with
    // fillMaxSize added, applies only to the Children container around every screen, not to the
    // list itself. Other screens in the stack are drawn without any modifier, so only the
    // container controls their size.
    component.RenderChildStack(modifier) { supportRequestsListComponent ->
        SupportRequestsListContent(
            component = supportRequestsListComponent,
            modifier = Modifier,
        )
    }
}

/**
 * Рендерит стек дочерних экранов и нижние листы; содержимое списка обращений передаётся снаружи
 */
@Composable
fun SupportRequestsRootComponent.RenderChildStack(
    modifier: Modifier = Modifier,
    supportRequestsListContent: @Composable (SupportRequestsListComponent) -> Unit,
) {
    // основная часть
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { child ->
        when (val instance = child.instance) {
            is Child.SupportRequestList -> supportRequestsListContent(instance.component)

            is Child.SupportRequestCreation -> instance.component.SupportRequestsCreationContent()

            is Child.SupportRequestDetail -> instance.component.SupportRequestsDetailsContent()

            is Child.SupportRequestComments -> instance.component.SupportRequestsCommentsContent()

            is Child.SupportRequestReturnToWork -> instance.component.SupportRequestsComplaintContent()

            is Child.Gallery -> instance.component.PhotoViewerComponentContent()

            is Child.PdfViewer -> instance.component.PdfViewerComponentContent()

            is Child.PrintAct -> instance.component.PrintAttachmentComponentContent()

            is Child.TakePhoto -> instance.component.TakePhotoRootComponentContent()

            is Child.Exploitation -> ExploRootComponentContent(
                component = instance.component,
            )
        }
    }

    // всплывающие поверхности
    val bottomSheet by bottomSheetSlot.subscribeAsState()
    // A Decompose slot holds at most one active child, so only one of these sheets can be shown at
    // a time. Opening another sheet through the slot replaces the current one rather than stacking
    // on top of it. Each branch calls the sheet composable imported under a local alias, so that
    // several composables all named Content can be told apart.
    when (val child = bottomSheet.child?.instance) {
        // The slot is empty when no sheet is open, so child is null and nothing is emitted here.
        // The stack above is still rendered in full. Closing a sheet means resetting the slot,
        // which brings this branch back on the next recomposition.
        null -> Unit
        is BottomSheetChild.RequestsTypeChooser ->
            child.component.SupportRequestsChooserBottomSheetContent()

        is BottomSheetChild.RequestsCatalog ->
            child.component.SupportRequestsCatalogBottomSheetContent()

        is BottomSheetChild.EmployeeSearch ->
            child.component.EmployeeIdSearchBottomSheetContent()

        is BottomSheetChild.ObserversSearch ->
            child.component.SupportObserversSearchBottomSheetContent()

        is BottomSheetChild.EnterPhoneNumber -> child.component.EnterPhoneNumberBottomSheet()

        is BottomSheetChild.AddAttachment -> child.component.AddAttachmentBottomSheet()
    }
}
