/*
 * Renders the trailing icon button of a process row as a composable lambda that takes a RowScope,
 * a Composer and change flags. In edit mode the button removes the process from favorites by its
 * id. Otherwise it opens the process by its type. Each branch sits in its own replace group and
 * caches its click lambda in the composer's remembered slot, so recomposition reuses the lambda
 * until the callback or the process changes.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType

/**
 * Holds the row's state, both callbacks and the process as fixed fields; only the isEditMode value
 * read on each invocation decides which button is shown.
 */
private class ProcessListCellButton(
    private val state: UnaMigrationAllProcessesComponent.State.ProcessesState.Data,
    private val onRemoveProcessFromFavoriteClick: (Int) -> Unit,
    private val process: UnaMigrationUiProcess,
    private val onProcessClick: (UnaMigrationUiProcessType) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C:ProcessesList.kt#5k35cn")
        // shouldExecute gets whether the change flags rule out skipping, plus the lowest flag bit;
        // when it returns false, skipToGroupEnd keeps the previously emitted button untouched.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Tracing work happens only while a trace is active, and the matching traceEventEnd
            // below is guarded the same way so start and end stay paired.
            if (isTraceInProgress()) traceEventStart(
                1157693694,
                changed,
                -1,
                "ru.x5.dalnetra.features.allprocesses.presentation.ui.ProcessesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProcessesList.kt:161)"
            )
            // The mode is read on every recomposition, so toggling edit mode swaps the button on
            // the next pass.
            if (state.isEditMode) {
                // A distinct group key per branch makes a mode switch replace the button's slots
                // instead of reusing the other branch's cached lambda.
                composer.startReplaceGroup(265502102)
                sourceInformation(composer, "162@7917L48,162@7896L190")
                // Click callback is cached until the callback or the process changes
                sourceInformationMarkerStart(composer, 147113230, "CC(remember):ProcessesList.kt#9igjgp")
                // Uses the non-short-circuit or so both changed calls always run, keeping the
                // number and order of recorded slots the same on every pass.
                val invalid = composer.changed(onRemoveProcessFromFavoriteClick) or composer.changedInstance(process)
                var onClick: Any? = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, as on first composition, so a lambda
                // must be created even when nothing changed.
                if (invalid || onClick === Composer.Empty) {
                    // The lambda reads process.id when clicked, from the process captured at
                    // creation, which is why a new process invalidates the cache.
                    onClick = { onRemoveProcessFromFavoriteClick(process.id) }
                    composer.updateRememberedValue(onClick)
                }
                sourceInformationMarkerEnd(composer)
                // The cast is needed because rememberedValue returns Any?; the value stored here
                // is always the no-argument lambda built above.
                @Suppress("UNCHECKED_CAST")
                IconButton(
                    onClick as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    `ComposableSingletons$ProcessesListKt`.`lambda$-1777974235`,
                    composer,
                    1572864,
                    62
                )
                // Must pair with the startReplaceGroup of this branch, or the composer's group
                // structure becomes unbalanced.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(265743716)
                sourceInformation(composer, "166@8161L32,166@8140L176")
                sourceInformationMarkerStart(composer, 147121022, "CC(remember):ProcessesList.kt#9igjgp")
                val invalid = composer.changed(onProcessClick) or composer.changedInstance(process)
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onProcessClick(process.type) }
                    composer.updateRememberedValue(onClick)
                }
                sourceInformationMarkerEnd(composer)
                // Same shape as the edit-mode button, differing only in the click target and the
                // shared icon lambda passed as content.
                @Suppress("UNCHECKED_CAST")
                IconButton(
                    onClick as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    `ComposableSingletons$ProcessesListKt`.`lambda$-828094596`,
                    composer,
                    1572864,
                    62
                )
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
