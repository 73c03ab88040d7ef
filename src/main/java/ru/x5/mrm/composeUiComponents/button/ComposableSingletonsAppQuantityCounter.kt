/*
 * Holds a composable lambda that stacks AppQuantityCounter instances in a themed column, each with
 * a no-op change handler, so the counter's rendering for several quantities can be compared side
 * by side.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme

/**
 * Quantities run 0, 1, 99, 999 and then null, with theme side-offset spacers between them. Only
 * the null case passes enabled = true explicitly; the others use the counter's default.
 */
val `lambda-666523989`: @Composable (() -> Unit) = { Column(modifier = Modifier
      .background(AppTheme.colors.surface)
      .padding(all = AppTheme.dimens.offset.side),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) { AppQuantityCounter(quantity = 0, onChange = {}); Spacer(modifier = Modifier.height(height = AppTheme.dimens.offset.side)); AppQuantityCounter(quantity = 1, onChange = {}); Spacer(modifier = Modifier.height(height = AppTheme.dimens.offset.side)); AppQuantityCounter(quantity = 99, onChange = {}); Spacer(modifier = Modifier.height(height = AppTheme.dimens.offset.side)); AppQuantityCounter(quantity = 999, onChange = {}); Spacer(modifier = Modifier.height(height = AppTheme.dimens.offset.side)); AppQuantityCounter(quantity = null, onChange = {}, enabled = true) }
}
