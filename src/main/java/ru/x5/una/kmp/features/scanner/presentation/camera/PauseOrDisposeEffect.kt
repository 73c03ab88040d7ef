/*
 * Ends a resume-pause lifecycle effect by cancelling its job whenever the lifecycle pauses or the
 * effect leaves composition.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

internal class PauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val job: Job,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }
}
