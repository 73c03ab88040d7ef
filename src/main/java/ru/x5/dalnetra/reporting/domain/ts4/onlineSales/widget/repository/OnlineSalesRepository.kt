/*
 * Declares a suspending source that supplies the online sales widget model.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.repository

import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.model.OnlineSalesModel

interface OnlineSalesRepository {

    suspend fun getWidget(): OnlineSalesModel

}
