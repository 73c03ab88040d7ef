/*
 * Serializable request wrapping a list of item identifiers, where each entry may be null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ids property is serialized as "itemIds".
 */
@Serializable
class ActPositionSearchRequest(@SerialName("itemIds") val ids: List<String?>)
