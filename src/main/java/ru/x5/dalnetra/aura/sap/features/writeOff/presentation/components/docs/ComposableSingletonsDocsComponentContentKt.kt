/*
 * Holds composable lambdas for the write-off docs screen: a search placeholder text, an info icon,
 * a placeholder item for lazy lists, and a preview of the content. Each is an object property, so
 * it is built once and callers get the same lambda instance on every recomposition.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__doc_search_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.DocCardPlaceholder

// Shared composable lambdas used by the docs component content.
object ComposableSingletonsDocsComponentContentKt {
    /**
     * Looks up the placeholder string from the generated resources each time it is composed.
     */
    internal val searchPlaceholder: @Composable () -> Unit =
        {
            Text(stringResource(Res.string.features_sap_write_off__doc_search_placeholder))
        }

    internal val infoIcon: @Composable () -> Unit =
        {
            Icon(
                icon = HaloIcons.X24.Info2,
            )
        }

    /**
     * The Int item index is ignored, so every placeholder item renders the same, and the test tag
     * lets UI tests find each one. The spacer adds an m2 gap after each card.
     */
    internal val docCardPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit =
        {
            DocCardPlaceholder(modifier = Modifier.testTag("WriteOff_DocCardPlaceholder"))
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        }

    // Preview content with the default state and an intent handler that ignores everything.
    internal val contentPreview: @Composable () -> Unit =
        {
            Content(
                state = DocsComponent.State(),
                onEvent = remember { { _: DocsComponent.Intent -> } },
            )
        }
}
