/*
 * Exposes the seal actions screen as a navigation node and defines private string keys and key
 * prefixes.
 */
package ru.x5.mrm.sealing.actions

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Each call creates a new SealActionsScreen node.
 */
internal fun SealControlScreen(): NavigationNode = SealActionsScreen()

private const val SEAL_OPERATIONS_HEADER_KEY_PREFIX = "seal_operations_header_"
private const val SEAL_ACTION_KEY_PREFIX = "seal_operation_"
private const val SEAL_REMOVE_KEY = "seal_remove"
private const val SEAL_INSTALL_KEY = "seal_install"
