/*
 * Keeps the request-type chooser's fixed composable lambdas as fields of one object, so each is
 * built once and reused on every recomposition instead of being recreated. The fields are a
 * loading placeholder row for a lazy list, a preview of the sheet content, and two icon slots.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiState
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.chevron1Right
import ru.x5.una.ui.icons.x24.plus

object ComposableSingletonsRequestsTypeChooserBottomSheet {
    /**
     * The Int item index is ignored, so every placeholder row is identical: full width, empty
     * headline and isLoading set to true.
     */
    internal val loadingListItem: @Composable LazyItemScope.(Int) -> Unit = {
        UnaListItem(
            modifier = Modifier.fillMaxWidth(),
            headline = AnnotatedString(""),
            isLoading = true,
        )
    }

    // Content with the default state and no-op callbacks
    internal val bottomSheetContentPreview: @Composable () -> Unit = {
        RequestsTypeChooserBottomSheetContent(
            state = rememberUpdatedState(RequestsTypeChooserUiState()),
            modifier = null,
            onGoBackClick = { },
            onRequestTypeChosen = { },
        )
    }

    /**
     * The RowScope receiver means these icon lambdas can only be invoked inside a row scope.
     */
    internal val plusIcon: @Composable RowScope.() -> Unit = {
        Icon(UnaIcons.x24.plus)
    }

    internal val chevronRightIcon: @Composable RowScope.() -> Unit = {
        Icon(UnaIcons.x24.chevron1Right)
    }
}
