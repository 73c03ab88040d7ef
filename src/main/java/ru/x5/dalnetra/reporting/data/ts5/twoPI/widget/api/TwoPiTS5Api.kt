/*
 * Fetches the TS5 2PI widget response for a store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.api

import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.model.TwoPiTS5Response

interface TwoPiTS5Api {
	suspend fun getResponse(sapCode: String): TwoPiTS5Response
}
