/*
 * A required RSL status code together with its comment text.
 */
package ru.x5.mrm.acceptance.domain.acceptance

class RslStatusDetails(val code: String, val comment: String)
