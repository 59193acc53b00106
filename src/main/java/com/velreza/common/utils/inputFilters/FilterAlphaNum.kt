/*
 * Input filter that accepts an inserted chunk only if it is entirely ASCII letters and digits.
 */
package com.velreza.common.utils.inputFilters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class FilterAlphaNum : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val ps = Pattern.compile("^[0-9a-zA-Z]*$")
        // One bad character rejects the whole insertion ("a1-" yields ""); empty source still
        // matches the star pattern.
        if (source != null && ps.matcher(source).matches()) {
            return source
        }
        return ""
    }
}
