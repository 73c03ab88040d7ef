package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__action_reset
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder

/**
 * Both placeholders extend RowScope, so they can only be called from inside a Row.
 */
@Composable
private fun RowScope.HaloFilterChipPlaceholder() {
    Placeholder()
}

@Composable
private fun RowScope.HaloFilterChipPlaceholderAlt() {
    Placeholder()
}

@Composable
private fun LazyGridItemScope.MaxLineItemContent() {
}

/**
 * The label comes from generated string resources, so it follows the current locale.
 */
@Composable
private fun ResetActionText() {
    Text(text = stringResource(Res.string.features_services_powers_ncp__action_reset))
}
