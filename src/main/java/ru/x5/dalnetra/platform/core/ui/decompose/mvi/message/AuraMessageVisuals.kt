/*
 * A read-only description of what a message shows and how long it stays.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

interface AuraMessageVisuals {

    val message: String?

    val title: String?

    val actions: AuraMessageVisualsActions

    val type: AuraMessageType

    val duration: AuraMessageDuration
}
