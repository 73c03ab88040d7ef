/*
 * Holds the fixed composable lambdas used by the expiration-date filter screen: the "my" and "all"
 * chip labels, the show and reset button labels, a close icon, and a preview of the whole screen.
 * Each lambda is stored in a val of a singleton object, so it is built once, when the object is
 * first used, and the same instance is returned on every read.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_chip_all_name
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_chip_my_name
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_reset_button
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_show_button
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$ExpirationDateFilterContentKt` {

    // Preview content: the filter screen with "my only" selected and the shared filter list
    internal val `lambda$173295074`: @Composable () -> Unit = {
        ScreenComponent(
            ExpirationDateFilterComponent.State(
                false,
                isLoading = false,
                firstOption = ExpirationDateFilterComponent.SelectOption.MY_ONLY,
                filterItems = filterList,
            ),
            {},
        )
    }

    /**
     * Chip labels use the default text style, unlike the button labels below, which set
     * labelMedium explicitly.
     */
    internal val `lambda$-1787866892`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_expiration_dates__filter_screen_chip_my_name)
        )
    }

    internal val `lambda$-1206819990`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_expiration_dates__filter_screen_show_button),
            style = HaloTheme.typography.labelMedium
        )
    }

    /**
     * Icon gets only the image here, with no size or tint passed.
     */
    internal val `lambda$627263778`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.Close)
    }

    internal val `lambda$90004545`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_expiration_dates__filter_screen_reset_button),
            style = HaloTheme.typography.labelMedium
        )
    }

    /**
     * Built the same way as the "my" chip label above, with a different string resource.
     */
    internal val `lambda$494275485`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_expiration_dates__filter_screen_chip_all_name)
        )
    }
}
