/*
 * Builds the scan screen node with false as its first argument and default screen data.
 */
@file:JvmName("MarkingCheckScanScreenKt")

package ru.x5.mrm.checks.markingCheck.ui.scan

import ru.x5.mrm.navigation.core.node.NavigationNode

fun screenMarkingCheckScan(): NavigationNode {
    return MarkingCheckScanScreen(false, MarkingCheckScanScreenData())
}
