package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

/**
 * An item a colour print job left unprinted, identified by its PLU.
 */
class ColorUnprintedJob(
    val plu: String,
)
