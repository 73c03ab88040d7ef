/*
 * Levels a store group can have, which StoreGroupTypeMapper derives from the one-letter codes H,
 * T, D and R.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.model

@Deprecated("""
    Используйте напрямую platform/common/features/orgUnit/domain/.../OrgUnitLevel.kt
    Как будет время - лучше отрефакторить код на его использование
    """)
enum class StoreGroupType {
    HEAD,
    TERRITORY,
    DIVISION,
    REGION,
}
