/*
 * Serializable target with an id and a title, used as its display title.
 */
package com.velreza.maumnote.data.model

import com.velreza.common.data.model.TitleItem
import java.io.Serializable

data class Target(
    var id: Long = 0,
    val title: String
) : TitleItem, Serializable {
    override val viewTitle: String
        get() = title

    /**
     * Only id exactly 1 counts as self, so the default id 0 does not.
     */
    fun isSelf() = id == 1L
    fun isNotSelf() = isSelf().not()
}
