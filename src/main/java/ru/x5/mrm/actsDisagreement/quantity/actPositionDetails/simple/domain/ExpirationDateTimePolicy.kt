/*
 * Pairs two flags: whether an expiration date is required and whether it carries a time.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain

class ExpirationDateTimePolicy(
    val isRequired: Boolean,
    val isWithTime: Boolean
)
