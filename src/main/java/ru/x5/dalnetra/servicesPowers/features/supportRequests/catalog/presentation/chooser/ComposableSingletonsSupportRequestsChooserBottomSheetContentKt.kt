/*
 * Stores composable lambdas in one object, so each is created once and shared by every caller. It
 * holds the X24 plus icon for a RowScope slot and a loading placeholder row for lazy lists, whose
 * item index parameter the row ignores.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus

object ComposableSingletonsSupportRequestsChooserBottomSheetContentKt {

    /**
     * Needs a RowScope receiver, so it can be passed only where a Row-scoped slot is expected.
     */
    internal val plusIcon: @Composable RowScope.() -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    // Empty full-width list item in its loading form
    internal val loadingItem: @Composable LazyItemScope.(Int) -> Unit = {
        LegacyListItem(
            AnnotatedString(""),
            modifier = Modifier.fillMaxWidth(),
            isLoading = true,
        )
    }
}
