/*
 * Holds four reusable composable lambdas, each of which draws HaloIcons.X24.ErrorCrossed through
 * Icon_cf5BqRc and does nothing else. Each field is built once, when the object is first used, by
 * composableLambdaInstance with a fixed integer key, and it points at one private body function;
 * that body uses the same key for its trace event. Every body follows the same order: record
 * source information, decide whether to run or skip, open a trace event only while tracing is
 * active, draw the icon, then close the trace event under the same check. The bodies differ only
 * in their key and in the source string they record.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon_cf5BqRc
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorCrossed

/**
 * The casts of each lambda instance to Function2<Composer, Int, Unit> cannot be checked at
 * runtime, and this suppression silences the warnings they would raise.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$OrderAvailabilityBannerKt` {
    /**
     * The private setter means only this object can replace the lambda, so outside code reads it
     * as a ready-made content slot. The key matches the one passed to traceEventStart in its body.
     */
    internal var `lambda$-1656183011`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1656183011, false, ::`lambda__1656183011$lambda$0`) as Function2<Composer, Int, Unit>
        private set
    internal var `lambda$54467836`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(54467836, false, ::`lambda_54467836$lambda$0`) as Function2<Composer, Int, Unit>
        private set
    internal var `lambda$-819197766`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-819197766, false, ::`lambda__819197766$lambda$0`) as Function2<Composer, Int, Unit>
        private set
    internal var `lambda$891453081`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(891453081, false, ::`lambda_891453081$lambda$0`) as Function2<Composer, Int, Unit>
        private set

    /**
     * Receives the Composer and the changed bit flags from the caller, and returns Unit in both
     * the skip path and the draw path.
     */
    private fun `lambda__1656183011$lambda$0`(composer: Composer, changed: Int): Unit {
        sourceInformation(composer, "C58@2969L6:OrderAvailabilityBanner.kt#krdyuz")
        // The first argument is false only when the two low bits of changed equal 2. For example,
        // changed = 2 gives 2 and 3 = 2, so skipping is allowed, while changed = 0 gives true and
        // the body runs. The low bit is passed on as the second argument. On skip, skipToGroupEnd
        // moves past this group and leaves the earlier output in place.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            // The start here and the end below are guarded by the same check, so a trace event is
            // opened and closed as a pair, and only while tracing is in progress.
            if (isTraceInProgress()) {
                traceEventStart(-1656183011, changed, -1, "ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.ComposableSingletons\$OrderAvailabilityBannerKt.lambda\$-1656183011.<anonymous> (OrderAvailabilityBanner.kt:58)")
            }
            // Each of the four bodies makes this same call with the same arguments, so all four
            // slots show the same icon.
            Icon_cf5BqRc(HaloIcons.X24.ErrorCrossed, null, 0L, null, composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Same steps as the first body, under key 54467836.
     */
    private fun `lambda_54467836$lambda$0`(composer: Composer, changed: Int): Unit {
        sourceInformation(composer, "C67@3325L6:OrderAvailabilityBanner.kt#krdyuz")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(54467836, changed, -1, "ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.ComposableSingletons\$OrderAvailabilityBannerKt.lambda\$54467836.<anonymous> (OrderAvailabilityBanner.kt:67)")
            }
            Icon_cf5BqRc(HaloIcons.X24.ErrorCrossed, null, 0L, null, composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Same steps as the first body, under key -819197766.
     */
    private fun `lambda__819197766$lambda$0`(composer: Composer, changed: Int): Unit {
        sourceInformation(composer, "C92@4419L6:OrderAvailabilityBanner.kt#krdyuz")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-819197766, changed, -1, "ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.ComposableSingletons\$OrderAvailabilityBannerKt.lambda\$-819197766.<anonymous> (OrderAvailabilityBanner.kt:92)")
            }
            Icon_cf5BqRc(HaloIcons.X24.ErrorCrossed, null, 0L, null, composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Same steps as the first body, under key 891453081.
     */
    private fun `lambda_891453081$lambda$0`(composer: Composer, changed: Int): Unit {
        sourceInformation(composer, "C101@4842L6:OrderAvailabilityBanner.kt#krdyuz")
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(891453081, changed, -1, "ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.ComposableSingletons\$OrderAvailabilityBannerKt.lambda\$891453081.<anonymous> (OrderAvailabilityBanner.kt:101)")
            }
            Icon_cf5BqRc(HaloIcons.X24.ErrorCrossed, null, 0L, null, composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
