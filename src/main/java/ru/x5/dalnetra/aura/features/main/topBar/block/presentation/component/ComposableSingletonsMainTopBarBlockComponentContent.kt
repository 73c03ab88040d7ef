/*
 * Holds fixed composable lambdas as properties, so the same instances are reused for slots of the
 * main top bar block: two icons, row contents pairing a store-team entry with a bell preview, a
 * profile block, and empty slots. Only the profile lambda reads state, taking
 * previewProfileState.value each time it composes.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cameraAdd
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.persons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.ProfileBlockComponentContent

object ComposableSingletonsMainTopBarBlockComponentContent {
    /**
     * A null contentDescription means accessibility services do not announce the icon, and the
     * tint follows the theme's onSurface colour.
     */
    internal val lambda_1932400018: @Composable () -> Unit = @Composable {
        Icon(
            HaloIcons.X24.persons,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }

    internal val lambda_1344439125: @Composable () -> Unit = @Composable {
        Icon(
            HaloIcons.X24.cameraAdd,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }

    internal val lambda_1423683645: @Composable RowScope.() -> Unit = @Composable {
        // StoreTeamContent gets an empty click handler, so tapping it does nothing.
        StoreTeamContent {}
        BellPreview(42)
    }

    internal val lambda_279943134: @Composable () -> Unit = @Composable {
        // Both callbacks are no-ops, so the profile block cannot trigger any action.
        ProfileBlockComponentContent(
            previewProfileState.value,
            {},
            {},
        )
    }

    internal val lambda_1698301204: @Composable RowScope.() -> Unit = @Composable {
        StoreTeamContent {}
        BellPreview(3)
    }

    /**
     * An empty lambda renders nothing and leaves its slot blank.
     */
    internal val lambda_895506361: @Composable () -> Unit = @Composable {
    }

    internal val lambda_1039918325: @Composable RowScope.() -> Unit = @Composable {
        BellPreview()
    }

    internal val lambda_237123482: @Composable () -> Unit = @Composable {
    }

    internal val lambda_381535446: @Composable RowScope.() -> Unit = @Composable {
        StoreTeamContent {}
    }

    internal val lambda_421259397: @Composable () -> Unit = @Composable {
    }

    internal val lambda_276847433: @Composable RowScope.() -> Unit = @Composable {
    }

    internal val lambda_1079642276: @Composable () -> Unit = @Composable {
    }
}
