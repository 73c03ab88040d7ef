/*
 * Serializable request body whose property positions is written to and read from JSON under the
 * key positionsCreationParameters.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddLocalInventoryRequest(@SerialName("positionsCreationParameters")
                                    val positions: List<LocalInventoryPosition>)
