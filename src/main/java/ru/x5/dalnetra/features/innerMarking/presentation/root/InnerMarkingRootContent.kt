package ru.x5.dalnetra.features.innerMarking.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.Content as MarkBindingContent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.Content as PositionContent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.Content as ReceiptContent

/**
 * Draws the screen for a created child by matching its instance type to that screen's content
 * composable. Each new InnerMarkingRootComponent.Child variant needs its own branch here so its
 * component gets shown.
 */
internal val rootChildLambda: @Composable
((Child.Created<*, InnerMarkingRootComponent.Child>) -> Unit) = {
    when (val child = it.instance) {
        is InnerMarkingRootComponent.Child.ReceiptList -> ReceiptContent(child.component)
        is InnerMarkingRootComponent.Child.MarkBinding -> MarkBindingContent(child.component)
        is InnerMarkingRootComponent.Child.PositionList -> PositionContent(child.component)
        is InnerMarkingRootComponent.Child.Scan -> ScannerContent(child.component)
        is InnerMarkingRootComponent.Child.Gallery -> PhotoViewerContent(child.component)
    }
}
