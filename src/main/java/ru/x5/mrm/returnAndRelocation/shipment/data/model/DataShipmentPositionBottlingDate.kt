/*
 * Holds one bottling date entry with its quantity; the date may be absent.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model

import java.time.LocalDateTime

class DataShipmentPositionBottlingDate(val id: Long, val date: LocalDateTime?, val quantity: Float)
