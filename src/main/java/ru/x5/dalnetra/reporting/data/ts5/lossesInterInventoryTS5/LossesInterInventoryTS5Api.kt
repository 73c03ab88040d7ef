/*
 * Declares a suspending call that loads the TS5 losses-between-inventories response.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5

interface LossesInterInventoryTS5Api {
    suspend fun lossesInterInventoryTS5(): LossesInterInventoryTS5Response
}
