package ru.x5.mrm.planogramList.details.domain.model

/**
 * Информация об изменениях и количестве выкладки
 * @param pluInCount всего новых id(plu)
 * @param pluOutCount всего удаленных id(plu)
 * @param facingInCount всего новых фейсингов
 * @param facingOutCount всего удаленных фейсингов
 * @param pluMovedCount всего PLU перемещенных
 * @param facingMovedCount всего фейсингов перемещенных
 * @param pluFaceChangedCount всего PLU где изменилось кол-во фейсингов
 * @param facingFaceChangedCount всего фейсингов на которые изменилось кол-во
 */
class PlanogramChanges(
    val pluInCount: Int?,
    val pluOutCount: Int?,
    val facingInCount: Int?,
    val facingOutCount: Int?,
    val pluMovedCount: Int?,
    val facingMovedCount: Int?,
    val pluFaceChangedCount: Int?,
    val facingFaceChangedCount: Int?,
)
