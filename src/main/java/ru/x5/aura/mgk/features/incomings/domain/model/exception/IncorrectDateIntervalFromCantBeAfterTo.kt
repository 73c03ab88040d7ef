/*
 * A plain Exception rather than an MgkException, thrown for a date interval whose start comes
 * after its end.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception

class IncorrectDateIntervalFromCantBeAfterTo :
    Exception("Date interval 'from' cannot be after 'to'")
