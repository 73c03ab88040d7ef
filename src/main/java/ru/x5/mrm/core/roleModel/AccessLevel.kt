/*
 * Two access levels; every rule declared in DescriptionAccess grants READ_WRITE.
 */
package ru.x5.mrm.core.roleModel

enum class AccessLevel {
    READ_ONLY,
    READ_WRITE
}
