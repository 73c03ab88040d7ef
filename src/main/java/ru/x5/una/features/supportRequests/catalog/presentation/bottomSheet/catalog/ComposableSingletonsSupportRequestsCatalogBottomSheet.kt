/*
 * Holds three composable lambdas kept as top-level values, so each is created once and can be
 * passed straight into a slot. They are a 24-size search icon for a row-scoped slot, a 24-size
 * info icon, and a full-width loading placeholder row with side padding for lazy lists that
 * ignores its item index.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.info
import ru.x5.una.ui.icons.x24.search
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The receiver is RowScope, so this lambda only fits slots whose content runs in a row scope.
 */
internal val searchFieldIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.search.Icon()
}

internal val infoIcon: @Composable () -> Unit = {
    UnaIcons.x24.info.Icon()
}

// Placeholder row shown while the catalog is loading
internal val loadingListItem: @Composable (LazyItemScope.(Int) -> Unit) = { _ ->
    UnaListItem(
        title = AnnotatedString(""),
        modifier = Modifier.fillMaxWidth().padding(horizontal = UnaThemeV2.dimens.side),
        isLoading = true,
    )
}
