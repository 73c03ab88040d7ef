/*
 * The visuals of a message on screen and the two calls that close it.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

interface AuraMessageData {
    val visuals: AuraMessageVisuals

    fun performAction()

    fun dismiss()
}
