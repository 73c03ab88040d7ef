@file:JvmName("LifecycleExtKt")

package ru.x5.dalnetra.platform.core.ui.decompose.utils

import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume

/**
 * Переводит [LifecycleRegistry] в состояние resumed или paused в зависимости от значения [resume].
 */
fun LifecycleRegistry.resumeOrPause(resume: Boolean) {
    // False pauses rather than stops, so the lifecycle is left started.
    if (resume) this.resume() else this.pause()
}
