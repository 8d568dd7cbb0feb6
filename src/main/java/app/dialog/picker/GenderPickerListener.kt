package app.dialog.picker

import app.dialog.OptionDialog

/**
 * Gets the index of the gender chosen in the option picker: 0 male, 1 female, 2 unknown.
 */
interface GenderPickerListener : OptionDialog.OnOptionSelectedListener
