/*
 * Declares a singleton object that has no members of its own.
 */
package com.torrara.cheshmoghab.util

object AppLog
