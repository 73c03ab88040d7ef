/*
 * Holds three cached composable lambdas with a `BoxScope` receiver that draw nothing; each one,
 * when run, only decides whether to execute or skip its group and wraps that in trace start and
 * end events while tracing is on. Because each is a single stored instance created with a fixed
 * key and no captured state, the same object is reused across recompositions.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty slot lambdas used by HaloAsyncImage.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsHaloAsyncImageKt {
    /**
     * Keyed by -1399137859 and created with tracking off (`false`), so this instance never needs
     * updating from outside.
     */
    val lambda1399137859: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-1399137859, false) { scope: BoxScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C:HaloAsyncImage.kt#daw5ky")
            // Skips when the masked bits equal 16: changed = 16 gives 16 and 0x11 = 16, so the
            // condition is false and `shouldExecute` decides; changed = 17 gives 17, which is not
            // 16, so the body runs.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    // The trace event is keyed by the same number as the lambda, so the two can be
                    // matched in a trace.
                    traceEventStart(
                        -1399137859,
                        changed,
                        -1,
                        "ru.x5.dalnetra.aura.common.ui.ds.components.image.ComposableSingletons\$HaloAsyncImageKt.lambda\$-1399137859.<anonymous> (HaloAsyncImage.kt:23)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Nothing was emitted, so skipping to the group end leaves the composition
                // unchanged.
                composer.skipToGroupEnd()
            }
            Unit
        } as Function3<BoxScope, Composer, Int, Unit>
    val lambda1108258993: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-1108258993, false) { scope: BoxScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C:HaloAsyncImage.kt#daw5ky")
            // Same skip test as the first lambda.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1108258993,
                        changed,
                        -1,
                        "ru.x5.dalnetra.aura.common.ui.ds.components.image.ComposableSingletons\$HaloAsyncImageKt.lambda\$-1108258993.<anonymous> (HaloAsyncImage.kt:24)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as Function3<BoxScope, Composer, Int, Unit>
    /**
     * Third empty slot, identical except for its key -377479567.
     */
    val lambda377479567: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-377479567, false) { scope: BoxScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C:HaloAsyncImage.kt#daw5ky")
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -377479567,
                        changed,
                        -1,
                        "ru.x5.dalnetra.aura.common.ui.ds.components.image.ComposableSingletons\$HaloAsyncImageKt.lambda\$-377479567.<anonymous> (HaloAsyncImage.kt:22)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as Function3<BoxScope, Composer, Int, Unit>
}
