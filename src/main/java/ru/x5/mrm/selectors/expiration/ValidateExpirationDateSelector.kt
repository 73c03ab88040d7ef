/*
 * Extension that forwards to the state's validate() and returns its result.
 */
package ru.x5.mrm.selectors.expiration

internal fun ExpirationDateSelectorState.validateExpirationDateSelector() = validate()
