/*
 * Serializable contract for items that expose a display title.
 */
package com.velreza.common.data.model

import java.io.Serializable

interface TitleItem : Serializable {
    val viewTitle: String
}
