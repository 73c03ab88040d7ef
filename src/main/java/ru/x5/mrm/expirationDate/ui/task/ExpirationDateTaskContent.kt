package ru.x5.mrm.expirationDate.ui.task

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Composable
internal fun LazyItemScope.ExpirationDateTaskSpacer() {
    // Declared on LazyItemScope so it can only be placed inside a lazy list item.
    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
}

@Composable
internal fun LazyItemScope.ExpirationDateTaskProductsHeader() {
    Text(
        modifier = Modifier.fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        text = stringResource(R.string.products).uppercase(),
        style = AppTheme.typography.captionMedium,
        color = AppTheme.colors.textSecondary,
    )
}
