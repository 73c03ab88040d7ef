/*
 * Holds a launch action supplied by its creator and runs it on each launch call.
 */
package ru.x5.dalnetra.aura.common.features.filePicker.presentation

class DocumentManager(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}
