/*
 * Draws the active child of the EVSD search root stack by passing its component to the matching
 * Content composable, one case for the filter child and one for the result child.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.Content as EvsdSearchFilterContent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.Content as EvsdSearchResultContent

/**
 * Both import aliases name the same Content function, so the component's type picks which overload
 * draws each child.
 */
object ComposableSingletonsEvsdSearchRootComponentContentKt {

    // Renders the content of the currently active child of the EVSD search stack.
    internal val childContent: @Composable (Child.Created<*, EvsdSearchRootComponent.Child>) -> Unit = {
        when (val child = it.instance) {
            is EvsdSearchRootComponent.Child.EvsdSearchFilter -> EvsdSearchFilterContent(child.component)
            is EvsdSearchRootComponent.Child.EvsdSearchResult -> EvsdSearchResultContent(child.component)
        }
    }
}
