package ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model

/**
 * Цифры полученные с общей стальной кассы ГД
 *
 * @property quantity10 - Количество купюр номиналом 10 руб
 * @property quantity50 - Количество купюр номиналом 50 руб
 * @property quantity100 - Количество купюр номиналом 100 руб
 * @property quantity200 - Количество купюр номиналом 200 руб
 * @property quantity500 - Количество купюр номиналом 500 руб
 * @property quantity1000 - Количество купюр номиналом 1000 руб
 * @property quantity2000 - Количество купюр номиналом 2000 руб
 * @property quantity5000 - Количество купюр номиналом 5000 руб
 * @property coins - Сумма монет
 */
public class DenominationAmount(
    public val quantity10: Int,
    public val quantity50: Int,
    public val quantity100: Int,
    public val quantity200: Int,
    public val quantity500: Int,
    public val quantity1000: Int,
    public val quantity2000: Int,
    public val quantity5000: Int,
    public val coins: Double
)
