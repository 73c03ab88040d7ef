/*
 * Holds shared composable lambdas for the write-off position reason screen: two button label texts
 * and two preview bodies. Because they are vals on an object, each lambda is built once and the
 * same instance is returned on every read. The previews differ only in the boolean passed into the
 * state.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__accept
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason

@Suppress("MagicNumber")
object PositionReasonContentSingletons {
    /**
     * The label text comes from the generated string resources. Its color is read from HaloTheme
     * when it composes, so it follows whichever theme is active; the cancel label uses
     * onPrimaryContainer.
     */
    val cancelLabel = @Composable {
        Text(
            text = stringResource(Res.string.features_write_off_v2__cancel),
            color = HaloTheme.colors.onPrimaryContainer,
        )
    }

    /**
     * Unlike the cancel label, this one is colored onPrimary.
     */
    val acceptLabel = @Composable {
        Text(
            text = stringResource(Res.string.features_write_off_v2__accept),
            color = HaloTheme.colors.onPrimary,
        )
    }

    // Preview content with the write-off action enabled
    val previewWithFlagTrue: @Composable FlowColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The state gets a one-element set holding the reason coded "961" and a two-element
            // list that contains that same reason plus "963". The flag is true here. Plain
            // Modifier adds no styling, and the empty trailing lambda drops any callback, so
            // interactions in the preview do nothing.
            PositionReasonContent(
                PositionReasonComponent.State(
                    setOf(WriteOffReason("961", "Потери вслесдвие порчи товара")),
                    listOf(
                        WriteOffReason("961", "Потери вслесдвие порчи товара"),
                        WriteOffReason("963", "Потери по истечению срока годности"),
                    ),
                    true,
                ),
                Modifier,
                {
                },
            )
        }
    }

    // Preview content with the write-off action disabled
    val previewWithFlagFalse: @Composable FlowColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Identical to the enabled preview except that the flag is false.
            PositionReasonContent(
                PositionReasonComponent.State(
                    setOf(WriteOffReason("961", "Потери вслесдвие порчи товара")),
                    listOf(
                        WriteOffReason("961", "Потери вслесдвие порчи товара"),
                        WriteOffReason("963", "Потери по истечению срока годности"),
                    ),
                    false,
                ),
                Modifier,
                {
                },
            )
        }
    }
}
