/*
 * Identifies a product defect both locally and on the server, along with its available quantity.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data

class ProductDefect(val id: Long,
                    val serverId: String,
                    val availableQuantity: Float)
