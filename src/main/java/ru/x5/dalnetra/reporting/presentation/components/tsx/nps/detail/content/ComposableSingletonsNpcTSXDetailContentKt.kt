/*
 * Holds five fixed composable lambdas, each rendering NpcTSXPreviewContent with an
 * NpcTSXDetailState built from one header state and one table state. Kotlin creates them once,
 * when the object is first accessed, so callers reuse one field value instead of building a new
 * lambda on each composition. The pairs cover full preview data, both loading, data with an empty
 * table, header error with an empty table, and data with a table error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXTableState

// Cached composable lambdas for the NpcTSX detail previews, one per header/table state combination.
internal object `ComposableSingletons$NpcTSXDetailContentKt` {

    /**
     * composableLambdaInstance takes a key, a false tracking flag and the body; the cast gives
     * back the plain composable function type.
     */
    internal val `lambda$1479930591`: @Composable () -> Unit = composableLambdaInstance(1479930591, false, @Composable {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = previewNpcTSXHeaderState(),
                tableState = previewNpcTSXTableState(),
            ),
        )
    }) as @Composable () -> Unit

    /**
     * Both sections are Loading and no preview data is supplied.
     */
    internal val `lambda$-1919206366`: @Composable () -> Unit = composableLambdaInstance(-1919206366, false, @Composable {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = NpcTSXHeaderState.Loading,
                tableState = NpcTSXTableState.Loading,
            ),
        )
    }) as @Composable () -> Unit

    /**
     * Header preview data with an Empty table shows the no-rows case while the header still has
     * content.
     */
    internal val `lambda$1272379923`: @Composable () -> Unit = composableLambdaInstance(1272379923, false, @Composable {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = previewNpcTSXHeaderState(),
                tableState = NpcTSXTableState.Empty,
            ),
        )
    }) as @Composable () -> Unit

    /**
     * The header is in Error and the table is Empty, so neither section has data.
     */
    internal val `lambda$-148494464`: @Composable () -> Unit = composableLambdaInstance(-148494464, false, @Composable {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = NpcTSXHeaderState.Error,
                tableState = NpcTSXTableState.Empty,
            ),
        )
    }) as @Composable () -> Unit

    /**
     * The header keeps its preview data and only the table is in Error.
     */
    internal val `lambda$1324953580`: @Composable () -> Unit = composableLambdaInstance(1324953580, false, @Composable {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = previewNpcTSXHeaderState(),
                tableState = NpcTSXTableState.Error,
            ),
        )
    }) as @Composable () -> Unit
}
