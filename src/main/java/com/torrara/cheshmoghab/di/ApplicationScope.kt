/*
 * Dagger qualifier, retained in class files, for telling same-typed bindings apart.
 */
package com.torrara.cheshmoghab.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
