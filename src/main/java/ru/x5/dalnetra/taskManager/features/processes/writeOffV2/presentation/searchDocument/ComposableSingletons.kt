/*
 * Holds Compose content lambdas for the document search screen as fields of a single object. Each
 * lambda is created once, when the object initializes, and every caller shares that one instance.
 * One lambda renders the search content in its default state with no-op handlers. Another shows
 * the empty-result message. Two render the reset and release texts from the localized resources,
 * and the last one is empty.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__nothing_found
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__try_find_document_using_other_attributes
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__reset
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The preview lambda reads lambdaNeg443498052 even though it is declared later, and this works
 * because the read happens only when the lambda runs, after the object has finished initializing.
 */
object ComposableSingletons {
    // Preview content: search screen in its default state with no-op handlers.
    internal val lambda422251222: @Composable FlowColumnScope.() -> Unit = {
        WriteOffDocumentSearchContent(
            WriteOffDocumentSearchComponent.State(),
            lambdaNeg443498052,
            {},
        )
    }
    /**
     * This is the empty-result message: a centered titleLarge heading above a centered body hint
     * in the dimmer outlineVariant color.
     */
    internal val lambda136874: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_write_off_v2__nothing_found),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(
                Res.string.features_write_off_v2__try_find_document_using_other_attributes
            ),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
        )
    }

    internal val lambda1425955452: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_write_off_v2__reset))
    }

    /**
     * This lambda draws nothing, so the preview slot it fills stays blank.
     */
    internal val lambdaNeg443498052: @Composable () -> Unit = {
    }

    /**
     * This is the label for the release action, resolved from string resources at composition
     * time.
     */
    internal val lambda1828729546: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_write_off_v2__release))
    }
}
