package ru.x5.mrm.innerMarking.ui.receiptList

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val RECEIPT_HEADER_KEY = "RECEIPT_HEADER"

private const val RECEIPT_PREFIX = "RECEIPT_"

/**
 * Each call returns a new node instance.
 */
internal fun innerMarkingReceiptListScreen(): NavigationNode = InnerMarkingReceiptListScreen()
