package ru.x5.unakmp.features.storeselect.presentation.components.storeList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.kmp.ui.components.list.UnaListItem
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.icons.x24.Close

/**
 * Composable lambdas of the store list screen that capture nothing.
 */
internal object ComposableSingletonsStoreSelectStoreListContent {
    // Stub bottom bar under the store list
    val bottomBarStub: @Composable () -> Unit = {
        UnaStubBottomBar()
    }

    // Placeholder list item with empty text
    val placeholderItem: @Composable LazyItemScope.() -> Unit = {
        UnaListItem(
            AnnotatedString(""),
            Modifier.fillMaxWidth(),
            showPlaceholder = true,
        )
    }

    /**
     * Close icon from the 24 set. As a property of an object, it returns the same lambda instance
     * on every access, including every recomposition.
     */
    val closeIcon: @Composable () -> Unit = {
        UnaIcons.x24.Close.Icon()
    }
}
