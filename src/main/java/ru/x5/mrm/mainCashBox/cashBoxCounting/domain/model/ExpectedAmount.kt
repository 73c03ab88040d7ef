package ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model

/**
 * Сумма с общей стальной кассы ГД. Эта сумма нужна для дата показателей в экране.
 *
 * @property id - Идентификатор
 * @property expectedAmount - Сумма
 * @property quantity - Цифры полученные с общей стальной кассы ГД
 */
public class ExpectedAmount(
    public val id: String,
    public val expectedAmount: Double,
    public val quantity: DenominationAmount?
)
