/*
 * Holds four composable lambdas as fixed objects for the product detail screen: a back-arrow icon,
 * a one-line title, an empty-movements list item and a preview of the whole screen.
 */
package ru.x5.mrm.qualityHour.productDetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.resources.R

internal object ComposableSingletons {

    internal object ProductDetailScreenKt {

        internal val `lambda$540480075`: @Composable () -> Unit = {
            Icon(
                AppTheme.icons.x24.arrowBack,
                tint = AppTheme.colors.iconPrimary,
            )
        }

        internal val `lambda$1305099754`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.product_info),
                style = AppTheme.typography.h6,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        /**
         * The receiver is LazyItemScope so that fillParentMaxWidth can stretch the empty state to
         * the width of the list that hosts this item.
         */
        internal val `lambda$2068988347`: @Composable LazyItemScope.() -> Unit = {
            ListEmptyState(
                text = stringResource(id = R.string.no_movements_for_this_product),
                modifier = Modifier.fillParentMaxWidth(),
                icon = AppTheme.icons.x24.box
            )
        }

        /**
         * Renders ProductDetailScreen with null as its first argument and a
         * ProductDetailViewModelPreview in place of the screen's view model.
         */
        internal val `lambda$1817566814`: @Composable () -> Unit = {
            ProductDetailScreen(null, ProductDetailViewModelPreview())
        }
    }

}
