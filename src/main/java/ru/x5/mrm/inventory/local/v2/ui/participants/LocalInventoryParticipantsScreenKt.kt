/*
 * Creates the participants navigation node by wrapping the given screen data; also holds private
 * string keys for participant entries and the header.
 */
@file:JvmName("LocalInventoryParticipantsScreenKt")

package ru.x5.mrm.inventory.local.v2.ui.participants

import ru.x5.mrm.navigation.core.node.NavigationNode

fun localInventoryParticipantsScreen(
    screenData: LocalInventoryParticipantsScreenData
): NavigationNode = LocalInventoryParticipantsScreen(screenData)

private const val PARTICIPANT_KEY_PREFIX = "PARTICIPANT_"
private const val PARTICIPANTS_HEADER_KEY = "PARTICIPANTS_HEADER"
