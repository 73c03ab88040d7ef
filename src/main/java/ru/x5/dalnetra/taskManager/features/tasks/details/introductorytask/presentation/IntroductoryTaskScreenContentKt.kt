/*
 * Holds three composable lambdas, each built once by composableLambdaInstance with a fixed integer
 * key and kept in a field whose setter is private. Every lambda first records source information,
 * then asks composer.shouldExecute whether to run. When it runs, it optionally brackets its body
 * with trace events; when it doesn't, it skips to the group end. Two lambdas draw an icon from
 * HaloIcons.X24, and the third emits nothing between its trace markers.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon_cf5BqRc
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithCircle

/**
 * Shared composable lambdas used by IntroductoryTaskScreenContent.
 */
internal object `ComposableSingletons$IntroductoryTaskScreenContentKt` {
    /**
     * Back-arrow icon content; the key 1734599875 is reused in traceEventStart so trace events
     * line up with this lambda.
     */
    internal var `lambda$1734599875`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1734599875,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(
                composer,
                "C98@5341L6:IntroductoryTaskScreenContent.kt#4urxe"
            )
            // The low two bits of changed are tested against 2, and bit 0 is passed separately.
            // For changed = 2, the first argument is false and the second is 0, so shouldExecute
            // may skip. For changed = 1, the first argument is true and the second is 1, so the
            // body runs.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    // Trace markers are emitted only while a trace is active, and they must be
                    // paired with traceEventEnd below.
                    traceEventStart(
                        1734599875,
                        changed,
                        -1,
                        "ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ComposableSingletons\$IntroductoryTaskScreenContentKt.lambda\$1734599875.<anonymous> (IntroductoryTaskScreenContent.kt:98)"
                    )
                }
                // Draws HaloIcons.X24.ArrowLeft, passing null and 0L for the remaining leading
                // arguments.
                Icon_cf5BqRc(HaloIcons.X24.ArrowLeft, null, 0L, null, composer, 0, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping to the group end keeps the composer's groups balanced when the body is
                // not run.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
        /**
         * The private setter leaves reads open but keeps reassignment inside this object.
         */
        private set

    /**
     * Same pattern as the back-arrow lambda, under key 1000135493.
     */
    internal var `lambda$1000135493`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1000135493,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(
                composer,
                "C271@12110L6:IntroductoryTaskScreenContent.kt#4urxe"
            )
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1000135493,
                        changed,
                        -1,
                        "ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ComposableSingletons\$IntroductoryTaskScreenContentKt.lambda\$1000135493.<anonymous> (IntroductoryTaskScreenContent.kt:271)"
                    )
                }
                // Draws HaloIcons.X24.CheckWithCircle with the same fixed arguments as the arrow
                // icon.
                Icon_cf5BqRc(HaloIcons.X24.CheckWithCircle, null, 0L, null, composer, 0, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
        private set

    /**
     * This lambda has an empty body, so running it only opens and closes trace events.
     */
    internal var `lambda$-1348161093`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1348161093,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(
                composer,
                "C:IntroductoryTaskScreenContent.kt#4urxe"
            )
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1348161093,
                        changed,
                        -1,
                        "ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ComposableSingletons\$IntroductoryTaskScreenContentKt.lambda\$-1348161093.<anonymous> (IntroductoryTaskScreenContent.kt:369)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
        private set
}
