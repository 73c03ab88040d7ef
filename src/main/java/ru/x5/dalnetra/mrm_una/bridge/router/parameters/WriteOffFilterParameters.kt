/*
 * Holds nullable category ids and write-off types used to filter write-offs.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class WriteOffFilterParameters(val categories: List<Int>?, val writeOffTypes: List<WriteOffType>?)
