/*
 * Holds three composable lambdas, each stored once as a value in an object, so every caller shares
 * the same instance. Two of them draw 24-size icons tinted with the theme's primary colour, and
 * the third shows the localized ready text. None takes parameters, and they read theme colours and
 * string resources only when composed.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__ready

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printerAddToWaitlist
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas of the common scanner bottom bar.
object `ComposableSingletons$CommonScannerBottomBarKt` {

    /**
     * The tint is read from HaloTheme during composition, so it follows the active theme instead
     * of a fixed colour.
     */
    internal val `lambda$-41083876`: @Composable () -> Unit = {
        HaloIcons.X24.priceTag.Icon(
            tint = HaloTheme.colors.primary
        )
    }

    /**
     * This uses the same primary tint as the price tag lambda, so the two bottom-bar icons match.
     */
    internal val `lambda$-529972572`: @Composable () -> Unit = {
        HaloIcons.X24.printerAddToWaitlist.Icon(
            tint = HaloTheme.colors.primary
        )
    }

    /**
     * The resource string goes into an AnnotatedString through a single plain append, so the text
     * has no spans or styles.
     */
    internal val `lambda$-774487703`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString { append(stringResource(resource = Res.string.common_scanner__ready)) }
        )
    }
}
