/*
 * Holds composable content lambdas as top-level values, so every use shares one instance instead
 * of building a new lambda at each composition. Two of them draw 24-size icons from HaloIcons, and
 * two show text read from the feature's string resources.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter.categories

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__find_category
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__ready_state
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

/**
 * Draws the close icon at the 24-size set.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(HaloIcons.X24.close)
}

internal val searchIconLambda: @Composable () -> Unit = {
    Icon(HaloIcons.X24.search)
}

/**
 * The string is resolved through stringResource each time the lambda composes, so it follows the
 * current resource configuration.
 */
internal val findCategoryTextLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_inventory_adaptation__find_category))
}

internal val readyStateTextLambda: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_inventory_adaptation__ready_state))
}
