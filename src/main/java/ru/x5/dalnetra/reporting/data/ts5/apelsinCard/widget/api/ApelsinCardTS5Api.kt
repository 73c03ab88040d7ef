/*
 * Declares the suspending call that loads the apelsin-card widget response for one sapCode.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.api

import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.model.ApelsinCardTS5Response

interface ApelsinCardTS5Api {

    suspend fun getApelsinCard(sapCode: String): ApelsinCardTS5Response
}
