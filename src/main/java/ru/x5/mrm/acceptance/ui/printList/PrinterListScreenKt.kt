@file:JvmName("PrinterListScreenKt")

package ru.x5.mrm.acceptance.ui.printList

import ru.x5.mrm.acceptance.ui.printList.model.PrinterListScreenData
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * [screenPrinterList] creation of [PrinterListScreen]
 * [screenData] data for screen
 */
fun screenPrinterList(screenData: PrinterListScreenData): NavigationNode = PrinterListScreen(screenData)
