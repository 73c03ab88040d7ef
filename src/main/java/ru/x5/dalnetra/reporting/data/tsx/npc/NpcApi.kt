/*
 * Declares a single suspending call that returns an NpcResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc

interface NpcApi {
    suspend fun getNpc(): NpcResponse
}
