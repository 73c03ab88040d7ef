package ru.x5.dalnetra.features.innerMarking.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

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
