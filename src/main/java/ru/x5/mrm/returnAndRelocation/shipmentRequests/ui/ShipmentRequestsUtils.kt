/*
 * Trims text, drops one trailing colon and trims again, so " Note : " gives "Note".
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui

fun String.clearGkMessage(): String {
	val clearText = this.trim()
	return if (clearText.lastOrNull() == ':') {
		clearText.dropLast(1)
	} else {
		clearText
	}.trim()
}
