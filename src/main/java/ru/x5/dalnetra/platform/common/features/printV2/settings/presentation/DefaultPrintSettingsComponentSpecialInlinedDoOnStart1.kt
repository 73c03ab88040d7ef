/*
 * A lifecycle callback that calls the component's onStart whenever the lifecycle starts. If it is
 * marked one-time, it first unsubscribes itself so that later starts do not trigger it again.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DefaultPrintSettingsComponentSpecialInlinedDoOnStart1(
    private val `$isOneTime`: Boolean,
    private val `$this_doOnStart`: Lifecycle,
    private val `$onStart`: DefaultPrintSettingsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (`$isOneTime`) {
            `$this_doOnStart`.unsubscribe(this)
        }
        `$onStart`.onStart()

    }

}
