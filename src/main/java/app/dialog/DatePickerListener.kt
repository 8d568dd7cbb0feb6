package app.dialog

/**
 * Gets the date chosen in a DateDialog: the year, the month (1 to 12) and the day of the month.
 */
interface DatePickerListener {
    fun onDateSelected(year: Int, month: Int, day: Int)
}
