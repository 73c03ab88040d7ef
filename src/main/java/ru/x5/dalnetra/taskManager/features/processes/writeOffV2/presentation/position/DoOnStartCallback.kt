package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

/** Calls the component's start handler when the lifecycle starts. */
internal fun Lifecycle.componentInit(component: DefaultWriteOffPositionComponent, isOneTime: Boolean) {
    // With isOneTime true, onStart runs on the first start only, not on restarts.
    doOnStart(isOneTime = isOneTime) {
        component.onStart()
    }
}
