/*
 * Input filter that accepts an inserted chunk only if every character is an ASCII letter, a digit
 * or in the Hangul jamo or syllable ranges.
 */
package com.velreza.common.utils.inputFilters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class FilterAlphaKoreanNum : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val ps = Pattern.compile("^[0-9a-zA-Z\\u3131-\\u3163\\uac00-\\ud7a3]*$")
        // The whole source is tested as one unit: pasting "ab!" drops all three characters, while
        // empty source matches and passes through.
        if (source != null && ps.matcher(source).matches()) {
            return source
        }
        return ""
    }
}
