/*
 * Analytics button named GRANT that tags grant clicks from the notifications banner.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object GrantButton : Button() {
    override val name: String = "GRANT"
}
