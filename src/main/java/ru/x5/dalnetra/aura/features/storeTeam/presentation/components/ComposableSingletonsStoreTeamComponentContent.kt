/*
 * Holds fixed composable lambdas for the store team content: the search placeholder text and two
 * icon slots showing the Search and ArrowLeft icons. Each is an object property, so every access
 * returns the same lambda instance.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import aura.features.storeteam.presentation.generated.resources.Res
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__search_placeholder

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search

internal object `ComposableSingletons$StoreTeamComponentContentKt` {

    /**
     * stringResource reads the string during composition, so it follows the current resource
     * environment.
     */
    val `lambda$1603007969`: @Composable (() -> Unit) = {
        Text(stringResource(Res.string.features_employees_store_team__search_placeholder))
    }

    val `lambda$1978364355`: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.Search)
    }

    val `lambda$1543311320`: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.ArrowLeft)
    }
}
