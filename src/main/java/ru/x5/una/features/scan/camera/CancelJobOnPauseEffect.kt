/*
 * Cancels the given job when the resume-pause effect reports pause or disposal, so work started on
 * resume stops with it.
 */
package ru.x5.una.features.scan.camera

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

internal class CancelJobOnPauseEffect(private val scope: LifecycleResumePauseEffectScope, private val job: Job) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = job.cancel()
}
