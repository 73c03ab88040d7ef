package ru.x5.una.ui.components.v2.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * A horizontally scrolling trail of [items], each drawn by [breadcrumb] with its index and
 * separated from the previous one by a chevron.
 */
@Composable
fun <T> UnaHorizontalBreadcrumbs(
    items: List<T>,
    breadcrumb: @Composable (index: Int, item: T) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemsIndexed(items) { index, item ->
            if (index > 0) ComposableSingletonsUnaHorizontalBreadcrumbsKt.`lambda-1`()
            breadcrumb(index, item)
        }
    }
}
