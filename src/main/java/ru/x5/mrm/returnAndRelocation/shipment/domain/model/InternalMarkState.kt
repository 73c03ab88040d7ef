/*
 * Two-valued state, VALID or INVALID, for an internal mark.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class InternalMarkState { VALID, INVALID }
