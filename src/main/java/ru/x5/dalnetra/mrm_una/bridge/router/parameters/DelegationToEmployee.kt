/*
 * Describes the employee chosen for delegation, with an optional photo URL.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class DelegationToEmployee(
    val id: Int,
    val name: String,
    val position: String,
    val photoUrl: String?
)
