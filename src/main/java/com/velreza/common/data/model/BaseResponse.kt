/*
 * Wraps a response payload with a success flag, message and error.
 */
package com.velreza.common.data.model

class BaseResponse<T : Any> (
    var success:Boolean,
    var message:String?,
    var error:String?,
    var data:T?
)
