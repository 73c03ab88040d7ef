/*
 * Section and button markers whose name strings label the temporary-store analytics events.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Section

/**
 * Each marker is one shared singleton object, so every event refers to the same instance.
 */
internal val TEMPORARY_STORE = object : Section() {
    override val name: String = "TEMPORARY_STORE"
}

internal val HELP = object : Button() {
    override val name: String = "HELP"
}

internal val CONFIRM = object : Button() {
    override val name: String = "CONFIRM"
}
