/*
 * Save payload: collection, device, bag, lock flag and a non-null amounts list.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

class DataSaveCashBoxCollection(
    val collectionId: String,
    val deviceId: String,
    val bagNumber: String,
    val isLocked: Boolean,
    val denominationAmountsDto: List<DataDenominationAmount>
)
