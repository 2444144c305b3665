/*
 * Dagger qualifier, retained in class files, selecting one dispatcher binding among several.
 */
package com.torrara.cheshmoghab.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
