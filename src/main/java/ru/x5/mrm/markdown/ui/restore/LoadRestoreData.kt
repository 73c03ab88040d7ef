/*
 * Asks the screen to load by posting a Load event with its data.
 */
package ru.x5.mrm.markdown.ui.restore

import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIEvent

fun loadRestoreData(screen: RestoreAlcoholStampScreen) {
    screen.postEvent(RestoreAlcoholStampUIEvent.Load(screen.data))
}
