/*
 * Holds fixed composable lambdas for the smart scanner screen as values of one object, so each
 * lambda is created once and the same instance is handed out on every use.
 */
package ru.x5.una.features.scan.smartScanner.presentation.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal object ComposableSingletonsSmartScannerScreenKt {
    /**
     * This lambda and lambda_455155054 each draw the 24-size back-arrow icon.
     */
    public val lambda_1208426036: @Composable () -> Unit = @Composable {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    /**
     * This lambda and lambda_309054063 draw nothing. lambda_699990294 and lambda_1402224304 show
     * TopAreaContent.
     */
    public val lambda_272720565: @Composable BoxScope.() -> Unit = @Composable {
    }

    public val lambda_309054063: @Composable BoxScope.() -> Unit = @Composable {
    }

    public val lambda_455155054: @Composable () -> Unit = @Composable {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    public val lambda_699990294: @Composable BoxScope.() -> Unit = @Composable {
        TopAreaContent()
    }

    public val lambda_1402224304: @Composable BoxScope.() -> Unit = @Composable {
        TopAreaContent()
    }
}
