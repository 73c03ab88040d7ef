package ru.x5.una.features.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.theme.icon.Icon

/**
 * Holds the search screen's composable lambdas that capture nothing, so each keeps a single instance.
 */
internal object ComposableSingletonsSearchScreenKt {

    var lambda1658394725: @Composable () -> Unit = {
        UnaStubBottomBar()
    }

    /**
     * Uses the 24-size back-arrow icon taken from the theme.
     */
    var lambda1047886303: @Composable () -> Unit = {
        val it: UnaIcon = UnaTheme.icons.x24.arrowBack

        Icon(it)
    }

    /**
     * Adds nothing to the RowScope it receives.
     */
    var lambda1738429721: @Composable RowScope.() -> Unit = {
    }
}
