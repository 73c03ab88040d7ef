/*
 * Draws the inner-marking flow's navigation stack by giving each active child to the composable
 * for its screen: mark binding, scanner, photo gallery, position list or receipt list. The
 * deprecated Content extension hosts the stack in a full-size Children container. rootChildLambda
 * does the same child-to-screen dispatch on its own, so a caller that builds its own Children host
 * can pass it as the content block.
 */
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
    // The caller's modifier applies only to this container; the scanner and the gallery get their
    // own fill-size modifier.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize()
    ) {
        // Children runs this block with the active child of the stack; the branch is picked by the
        // type of the child's instance.
        when (val child = it.instance) {
            is InnerMarkingRootComponent.Child.MarkBinding -> {
                child.component.MarkBindingContent()
            }

            is InnerMarkingRootComponent.Child.Scan -> {
                ScannerContent(child.component, modifier = Modifier.fillMaxSize())
            }

            is InnerMarkingRootComponent.Child.Gallery -> {
                child.component.PhotoViewerContent(
                    modifier = Modifier.fillMaxSize()
                )
            }

            is InnerMarkingRootComponent.Child.PositionList -> {
                child.component.PositionContent()
            }

            is InnerMarkingRootComponent.Child.ReceiptList -> {
                child.component.ReceiptContent()
            }
        }
    }
}

/**
 * Typed to take a created child, so it fits the child-content slot of Children; the caller
 * supplies the container and its modifier.
 */
internal val rootChildLambda: @Composable
((Child.Created<*, InnerMarkingRootComponent.Child>) -> Unit) = {
    when (val child = it.instance) {
        is InnerMarkingRootComponent.Child.ReceiptList -> child.component.ReceiptContent()
        is InnerMarkingRootComponent.Child.MarkBinding -> child.component.MarkBindingContent()
        is InnerMarkingRootComponent.Child.PositionList -> child.component.PositionContent()
        is InnerMarkingRootComponent.Child.Scan -> ScannerContent(child.component)
        is InnerMarkingRootComponent.Child.Gallery -> child.component.PhotoViewerContent()
    }
}
