package ru.x5.mrm.digitalMarking.ui.task

import ru.x5.mrm.navigation.core.node.NavigationNode

fun digitalMarkingScreen(): NavigationNode = DigitalMarkingScreen()

private const val PRODUCT_LIST_HEADER_KEY = "PRODUCT_LIST_HEADER"

/**
 * A key with this prefix can never equal the header key above.
 */
private const val PRODUCT_LIST_ITEM_KEY_PREFIX = "PRODUCT_LIST_ITEM_"
