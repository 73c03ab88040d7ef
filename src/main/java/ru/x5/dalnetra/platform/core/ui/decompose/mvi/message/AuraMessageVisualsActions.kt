/*
 * Actions of a message as pairs of a string and a callback. An empty list makes showMessage
 * default to the Short duration.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

data class AuraMessageVisualsActions(
    val actions: List<Pair<String, () -> Unit>>,
)
