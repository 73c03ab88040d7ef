package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val DOCUMENTS_HEADER_KEY = "documents_header"

/**
 * Named like a type on purpose, so the naming check is suppressed.
 */
@Suppress("FunctionName")
fun ShipmentDocumentsScreen(): NavigationNode = ShipmentDocumentListScreen()
