/*
 * Exception with no message or cause, raised for an unacceptable encashment denomination type.
 */
package ru.x5.aura.mgk.features.maincash.domain.exception

class IncorrectEncashmentDenominationType : Exception()
