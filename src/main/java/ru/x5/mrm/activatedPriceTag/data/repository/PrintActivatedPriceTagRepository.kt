/*
 * Declares a suspending lookup that returns activated price tag data for a task id.
 */
package ru.x5.mrm.activatedPriceTag.data.repository

import ru.x5.mrm.activatedPriceTag.data.repository.model.DataActivatedPriceTag

interface PrintActivatedPriceTagRepository {

    suspend fun getActivatedPriceTags(taskId: Long): DataActivatedPriceTag

}
