package ru.x5.mrm.home.ui.list

/**
 * Both constants are file-private, so only code in this file sees them.
 */
private const val SEARCH_PORTAL_NAME = "АСКО"

private const val WRS_REQUEST = "repair-requests/list"
