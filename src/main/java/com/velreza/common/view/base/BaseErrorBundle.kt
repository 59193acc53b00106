/*
 * Error data carrying an optional message and whether confirming the error dialog closes the
 * activity.
 */
package com.velreza.common.view.base

class BaseErrorBundle(
    val errorMessage: String? = null,
    val isFinish: Boolean = false
)
