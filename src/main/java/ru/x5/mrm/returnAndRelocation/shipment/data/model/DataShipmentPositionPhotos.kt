/*
 * Pairs an article code with optional thumbnail and full-size photo values.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model

class DataShipmentPositionPhotos(val plu: String, val thumbnail: String?, val fullSize: String?)
