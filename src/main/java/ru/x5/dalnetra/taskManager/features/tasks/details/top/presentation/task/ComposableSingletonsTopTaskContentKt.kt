/*
 * Holds fixed composable lambdas for the top task screen: a preview block that renders Content
 * with mock state and an intent handler that does nothing, three 24-size icons tinted with the
 * theme's primary colour, and a spacer and products header for lazy lists. Each lambda is a
 * property of one object, so every caller reuses the same instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__products

import java.util.Locale

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterSettings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Being a single object, its lambdas are built once, when the object is first used, not on each
 * recomposition.
 */
internal object `ComposableSingletons$TopTaskContentKt` {
    // Preview content: mock state and a no-op intent handler.
    val `lambda$-228203609`: @Composable FlowColumnScope.() -> Unit = {
        val state = createMockTopTaskUIState()
        Content(
            state,
            remember { { _: TopTaskComponent.Intent -> } },
        )
    }

    /**
     * A null contentDescription marks the printer icon as decorative for accessibility services.
     */
    val `lambda$-526696641`: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = HaloIcons.X24.Printer,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    /**
     * Adds m4 of vertical space as its own lazy list item.
     */
    val `lambda$-1175234145`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.Companion.height(height = HaloTheme.spacings.m4))
    }

    /**
     * Locale.ROOT makes the uppercasing independent of the device locale, so a Turkish locale does
     * not turn "i" into a dotted capital.
     */
    val `lambda$-1411851970`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_task_top__products)
                .uppercase(locale = Locale.ROOT),
            modifier = Modifier.Companion.fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleSmall,
        )
    }

    /**
     * Has no receiver scope, so it fits any composable slot.
     */
    val `lambda$135973708`: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.ScannerBarcodeRay,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    /**
     * Matches the other icons: primary tint and no description.
     */
    val `lambda$-1859812669`: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.PrinterSettings,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }
}
