/*
 * Builds the scan screen as a navigation node, passing false to its constructor.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan

import ru.x5.mrm.navigation.core.node.NavigationNode

fun screenInnerMarkingCheckScan(): NavigationNode {
    return InnerMarkingCheckScanScreen(false)
}
