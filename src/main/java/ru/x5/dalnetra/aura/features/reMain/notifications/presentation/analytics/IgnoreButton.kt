/*
 * Analytics button named IGNORE that tags ignore clicks from the notifications banner.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object IgnoreButton : Button() {
    override val name: String = "IGNORE"
}
