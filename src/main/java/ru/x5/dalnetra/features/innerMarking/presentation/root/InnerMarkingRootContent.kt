package ru.x5.dalnetra.features.innerMarking.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.Content as MarkBindingContent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.Content as PositionContent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.Content as ReceiptContent

@Composable
@Deprecated("")
fun InnerMarkingRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this container; each child builds its own fill-size
    // modifier.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize()
    ) {
        // The when must cover every Child subclass; a missing branch will not compile.
        when (val child = it.instance) {
            is InnerMarkingRootComponent.Child.MarkBinding -> {
                // MarkBinding is the only child drawn without an explicit fill-size modifier.
                child.component.Content()
            }

            is InnerMarkingRootComponent.Child.Scan -> {
                child.component.Content(modifier = Modifier.fillMaxSize())
            }

            is InnerMarkingRootComponent.Child.Gallery -> {
                child.component.PhotoViewerContent(
                    modifier = Modifier.fillMaxSize()
                )
            }

            is InnerMarkingRootComponent.Child.PositionList -> {
                child.component.Content(
                    modifier = Modifier.fillMaxSize()
                )
            }

            is InnerMarkingRootComponent.Child.ReceiptList -> {
                child.component.Content(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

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
