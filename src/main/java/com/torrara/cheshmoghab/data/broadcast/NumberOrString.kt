/*
 * Qualifier for String values whose JSON form may be a number.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class NumberOrString
