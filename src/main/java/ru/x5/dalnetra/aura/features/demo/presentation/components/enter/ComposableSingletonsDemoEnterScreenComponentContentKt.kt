/*
 * Holds fixed composable blocks for the demo enter screen: a back-arrow icon, three text labels
 * read from string resources, and a preview that renders DemoEnterScreenComponentContent with a
 * default State, seven empty callbacks and full width. Each block is stored once in the object and
 * reused wherever it is referenced.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.enter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.email
import aura.features.demo.presentation.generated.resources.enter
import aura.features.demo.presentation.generated.resources.password
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$DemoEnterScreenComponentContentKt` {
    /**
     * The tint comes from HaloTheme.colors.onSurface, so the arrow follows the active theme.
     */
    internal val `lambda$961622585`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft, tint = HaloTheme.colors.onSurface)
    }

    /**
     * stringResource resolves the label during composition, so the text tracks the current
     * resources.
     */
    internal val `lambda$151255596`: @Composable () -> Unit = {
        Text(stringResource(Res.string.email))
    }

    internal val `lambda$1299125813`: @Composable () -> Unit = {
        Text(stringResource(Res.string.password))
    }

    /**
     * Label for the enter action, read the same way as the field labels.
     */
    internal val `lambda$-1564930599`: @Composable () -> Unit = {
        Text(stringResource(Res.string.enter))
    }

    // Preview content: default state with no-op callbacks.
    internal val `lambda$544622109`: @Composable () -> Unit = {
        DemoEnterScreenComponentContent(
            DemoEnterScreenComponent.State(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            Modifier.fillMaxWidth()
        )
    }
}
