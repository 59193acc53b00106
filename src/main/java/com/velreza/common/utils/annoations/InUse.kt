/*
 * Source-only class annotation that takes a list of classes; the compiler drops it, so it never
 * reaches bytecode or reflection.
 */
package com.velreza.common.utils.annoations

import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class InUse(vararg val value: KClass<*>)
