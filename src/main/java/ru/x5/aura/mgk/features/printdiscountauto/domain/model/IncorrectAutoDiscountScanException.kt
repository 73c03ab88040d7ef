/*
 * Declares an exception type with no message or cause for an incorrect auto discount scan.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.model

class IncorrectAutoDiscountScanException : Exception()
