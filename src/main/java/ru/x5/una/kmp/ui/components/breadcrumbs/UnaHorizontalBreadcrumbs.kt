package ru.x5.una.kmp.ui.components.breadcrumbs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * A horizontally scrolling trail of [list] items, each drawn by [itemBuilder] with its index and
 * separated from the previous one by a chevron.
 */
@Composable
fun <T> UnaHorizontalBreadcrumbs(
    list: List<T>,
    itemBuilder: @Composable (index: Int, item: T) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemsIndexed(list) { index, item ->
            if (index > 0) breadcrumbsSeparatorIcon()
            itemBuilder(index, item)
        }
    }
}
