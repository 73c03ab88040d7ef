/*
 * Screen contract for the write-off detail view, with a back-click callback alongside intents.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface WriteOffDetailComponent :
    BaseComponent<WriteOffDetailIntent, WriteOffDetailState, WriteOffDetailEffect> {

    /**
     * Handled as a direct call rather than as a WriteOffDetailIntent.
     */
    fun onBackClick()
}
