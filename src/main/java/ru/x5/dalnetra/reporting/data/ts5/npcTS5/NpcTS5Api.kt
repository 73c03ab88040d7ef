/*
 * Contract for fetching a store's NPS data as a raw response.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5

interface NpcTS5Api {

    suspend fun getNpc(): NpcTS5Response
}
