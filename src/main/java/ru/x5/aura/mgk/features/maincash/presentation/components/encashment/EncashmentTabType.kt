/*
 * Names the three encashment tab kinds as a serializable enum.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import kotlinx.serialization.Serializable

@Serializable
enum class EncashmentTabType { BAG, BILLS, COINS }
