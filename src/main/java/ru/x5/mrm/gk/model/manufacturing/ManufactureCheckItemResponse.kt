/*
 * Carries one item record through kotlinx serialization; only article and productionDateTime are
 * non-null, and productionDateTime stays a plain string, unparsed.
 */
package ru.x5.mrm.gk.model.manufacturing

import kotlinx.serialization.Serializable

@Serializable
class ManufactureCheckItemResponse(val article: String, val itemName: String?, val uomCode: String?, val uomName: String?, val productionDateTime: String, val ownProduction: Boolean?, val quantity: Float?)
