/*
 * Holds a fixed title string and returns it as viewTitle.
 */
package com.velreza.common.data.model

class TitleItemImpl(private val _title:String) : TitleItem {
    override val viewTitle: String
        get() = _title
}
